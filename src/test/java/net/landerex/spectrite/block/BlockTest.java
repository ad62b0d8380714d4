/*
 * Checks the mod's blocks through direct calls on a shared test overworld `L`: the `ODD` state
 * flag across placement, level storage and shape updates, sand and glass shape queries, bone-block
 * mining progress per tool, ladder climb and slide speeds, and the block entity type behind the
 * spectrite skulls. Each test uses its own band of x coordinates (-7000s, -7100, -7200s, -7300s),
 * so tests sharing `L` do not touch each other's positions.
 */
package net.landerex.spectrite.block;

import static net.landerex.spectrite.block.SpectriteOdd.ODD;
import static net.landerex.spectrite.registry.ModBlocks.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.landerex.spectrite.TestGame;
import net.landerex.spectrite.registry.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class BlockTest {
    static final ServerLevel L = TestGame.overworld();

    @Test
    void oddEvenPattern() {
        var blocks = List.of(SPECTRITE_BLOCK, SPECTRITE_SAND, SPECTRITE_GLASS, SPECTRITE_BRICK_SLAB, SPECTRITE_BRICK_STAIRS, SPECTRITE_BONE_BLOCK, SPECTRITE_LADDER);
        for (int i = 0; i < 14; i++) {
            // `i / 2` tests each of the seven blocks twice at neighbouring x positions, once where
            // `ODD` should be true and once where it should be false.
            Block b = blocks.get(i / 2).get();
            // `wall` is the clicked block and `pos` is its north neighbour; the hit result below
            // names `wall` and face NORTH, so the placement lands on `pos`.
            BlockPos wall = new BlockPos(-7000 - i, 64, 0), pos = wall.m_121945_(NORTH);
            L.m_46597_(wall, Blocks.STONE.m_49966_());
            // Case i = 0: the noted sum is -6937, which is odd, and `odd` is true. Case i = 1: the
            // sum is -6938 and `odd` is false.
            boolean odd = i % 2 == 0; // sum -6937-i
            // The context has a null player and an item stack of the block itself, and it hits 0.2
            // above the wall's base. The state it returns must already carry the right `ODD`
            // value.
            BlockState s = b.m_5573_(new BlockPlaceContext(L, null, InteractionHand.MAIN_HAND, new ItemStack(b),
                    new BlockHitResult(new Vec3(wall.m_123341_(), 64.2, 0), NORTH, wall, false)));
            assertEquals(odd, s.m_61143_(ODD), b + " placed");
            // The state is written with `ODD` deliberately inverted. The next assertion still
            // expects the stored state to hold the right value, so the block must correct the flag
            // as it lands.
            L.m_46597_(pos, s.m_61124_(ODD, !odd));
            assertEquals(odd, L.m_8055_(pos).m_61143_(ODD), b + " onPlace");
            // Inverts the flag again and passes air as the UP neighbour through `updateShape`; the
            // returned state must restore the value matching the position.
            s = L.m_8055_(pos).m_61124_(ODD, !odd).updateShape(UP, Blocks.f_50016_.m_49966_(), L, pos, pos.m_7494_());
            assertEquals(odd, s.m_61143_(ODD), b + " updateShape");
        }
        // The default state of the stairs must be bottom half, not waterlogged, and `ODD` false.
        BlockState stairs = SPECTRITE_BRICK_STAIRS.get().m_49966_();
        assertEquals(Half.BOTTOM, stairs.m_61143_(StairBlock.HALF));
        assertFalse(stairs.m_61143_(StairBlock.WATERLOGGED) || stairs.m_61143_(ODD));
    }

    @Test
    void shapesAndMining() {
        BlockPos pos = new BlockPos(-7100, 64, 0);
        BlockState sand = SPECTRITE_SAND.get().m_49966_(), glass = SPECTRITE_GLASS.get().m_49966_(), bone = SPECTRITE_BONE_BLOCK.get().m_49966_();
        // Sand's collision box tops out at 0.875, yet its outline and support shapes must both be
        // full cubes.
        assertEquals(0.875, sand.getCollisionShape(L, pos).max(Axis.Y));
        assertTrue(Block.isShapeFullBlock(sand.getShape(L, pos)) && Block.isShapeFullBlock(sand.getBlockSupportShape(L, pos)));
        for (var t : PathComputationType.values()) assertFalse(sand.m_60734_().m_7357_(sand, L, pos, t));
        assertTrue(glass.m_60734_().m_7420_(glass, L, pos));

        ServerPlayer p = TestGame.player(L);
        p.setOnGround(true);
        var props = new Item.Properties();
        // `t7:fast` is a test-only tag bound to the bone block alone, so the two `DiggerItem`s
        // built with it list the bone block as a block they mine.
        TagKey<Block> fast = TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("t7", "fast"));
        fast.bind(List.of(bone.m_60734_()));
        // Each row pairs a held item with the expected destroy progress. A null expectation, used
        // for the spectrite pickaxe, only requires progress above zero.
        Object[][] cases = {{new DiggerItem(1, 0, Tiers.GOLD, fast, props), 0.2f}, {ModItems.SPECTRITE_PICKAXE.get(), null},
                {new DiggerItem(1, 0, Tiers.NETHERITE, fast, props), 0f}, {Items.f_42415_, 0f}};
        for (Object[] c : cases) {
            p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack((Item) c[0]));
            float progress = bone.getDestroyProgress(p, L, pos);
            if (c[1] == null) assertTrue(progress > 0); else assertEquals((Float) c[1], progress, 1e-6);
        }
    }

    @Test
    void laddersClimbAndSlideFaster() {
        ServerPlayer p = TestGame.player(L);
        // Each row is a ladder block and its speed factor f. The plain block in the last row has
        // factor 1.0.
        Object[][] cases = {{SPECTRITE_LADDER.get(), 3.5}, {DIAMOND_LADDER.get(), 2.5}, {Blocks.f_50155_, 1.0}};
        int x = -7300;
        for (Object[] c : cases) {
            BlockPos pos = new BlockPos(x--, 64, 0);
            L.m_46597_(pos, ((Block) c[0]).m_49966_());
            double f = (Double) c[1];
            // Pass 0 starts with vertical velocity -1 and no horizontal collision, which is a
            // slide. Pass 1 starts at 0 with horizontal collision set, which is a climb.
            for (int climb = 0; climb < 2; climb++) {
                p.m_6034_(pos.m_123341_() + 0.5, 64, 0.5);
                p.horizontalCollision = climb == 1;
                p.m_20256_(new Vec3(0, climb - 1, 0));
                p.m_7023_(Vec3.ZERO);
                // Spectrite ladder example (f = 3.5): climbing gives ((0.42 + 0.08) - 0.08) * 0.98
                // = 0.4116, and sliding gives (-0.525 - 0.08) * 0.98 = -0.5929. The -0.08 and the
                // 0.98 are applied after the ladder speed.
                double vy = ((climb == 1 ? 0.12 * f + 0.08 : -0.15F * f) - 0.08) * 0.98F;
                assertEquals(vy, p.m_20184_().f_82480_, 1e-9, c[0] + " " + climb);
            }
        }
    }

    @Test
    void skullsMakeSpectriteSkullEntities() {
        int x = -7200;
        for (RegistryObject<Block> b : List.of(SPECTRITE_WITHER_SKELETON_SKULL, SPECTRITE_WITHER_SKELETON_WALL_SKULL)) {
            BlockPos pos = new BlockPos(x--, 64, 0);
            L.m_46597_(pos, b.get().m_49966_());
            // Both the floor skull and the wall skull must produce the same `SPECTRITE_SKULL`
            // block entity type.
            assertSame(ModBlockEntities.SPECTRITE_SKULL.get(), L.m_7702_(pos).m_58903_());
        }
    }
}
