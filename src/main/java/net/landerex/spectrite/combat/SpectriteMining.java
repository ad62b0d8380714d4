/*
 * Widens a block break to nearby blocks. crossLike adds the four neighbours of a plus shape, and
 * hammerLike adds a 3x3 square that includes the centre. Each is switched on by its own Config
 * flag. The plane of the pattern is chosen from the entity's pitch and facing axis. mine then
 * breaks each position the held pickaxe, axe or shovel suits by block tag and drops its items. On
 * any break it plays a sound, and for players it puts the held item on cooldown.
 */
package net.landerex.spectrite.combat;

import java.util.ArrayList;
import java.util.List;

import net.landerex.spectrite.Config;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class SpectriteMining {

    public static void crossLike(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (!Config.enableCrossLikeMining) return;
        List<BlockPos> targets = crossPositions(x, y, z, entity);

        mine(world, x, y, z, entity, targets);
    }

    public static void hammerLike(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (!Config.enableHammerLikeMining) return;
        List<BlockPos> targets = hammerPositions(x, y, z, entity);

        mine(world, x, y, z, entity, targets);
    }

    private static List<BlockPos> crossPositions(double x, double y, double z, Entity entity) {
        List<BlockPos> positions = new ArrayList<>();
        Direction direction = entity.m_6350_();
        double pitch = entity.m_146909_();

        // Beyond 40 degrees up or down, the plus lies flat and uses the x and z neighbours.
        // Otherwise it stands upright across the facing axis.
        if (pitch > 40.0 || pitch < -40.0) {
            positions.add(BlockPos.m_274561_(x + 1, y, z));
            positions.add(BlockPos.m_274561_(x - 1, y, z));
            positions.add(BlockPos.m_274561_(x, y, z + 1));
            positions.add(BlockPos.m_274561_(x, y, z - 1));
        } else if (direction.m_122434_() == Direction.Axis.Z) {
            positions.add(BlockPos.m_274561_(x + 1, y, z));
            positions.add(BlockPos.m_274561_(x - 1, y, z));
            positions.add(BlockPos.m_274561_(x, y + 1, z));
            positions.add(BlockPos.m_274561_(x, y - 1, z));
        } else if (direction.m_122434_() == Direction.Axis.X) {
            positions.add(BlockPos.m_274561_(x, y, z + 1));
            positions.add(BlockPos.m_274561_(x, y, z - 1));
            positions.add(BlockPos.m_274561_(x, y + 1, z));
            positions.add(BlockPos.m_274561_(x, y - 1, z));
        }

        return positions;
    }

    private static List<BlockPos> hammerPositions(double x, double y, double z, Entity entity) {
        List<BlockPos> positions = new ArrayList<>();
        Direction direction = entity.m_6350_();
        double pitch = entity.m_146909_();

        if (pitch > 40.0 || pitch < -40.0) {
            // The square includes offset (0,0), the centre itself. That position goes through the
            // same checks as the other eight.
            for (int i = -1; i <= 1; i++) {
                for (int j = -1; j <= 1; j++) {
                    positions.add(BlockPos.m_274561_(x + i, y, z + j));
                }
            }
        } else if (direction.m_122434_() == Direction.Axis.Z) {
            for (int i = -1; i <= 1; i++) {
                for (int j = -1; j <= 1; j++) {
                    positions.add(BlockPos.m_274561_(x + i, y + j, z));
                }
            }
        } else if (direction.m_122434_() == Direction.Axis.X) {
            for (int i = -1; i <= 1; i++) {
                for (int j = -1; j <= 1; j++) {
                    positions.add(BlockPos.m_274561_(x, y + j, z + i));
                }
            }
        }

        return positions;
    }

    private static void mine(LevelAccessor world, double x, double y, double z, Entity entity, List<BlockPos> targetPositions) {
        // When m_6144_() is true, the call returns before any extra block is touched.
        if (entity.m_6144_()) return;

        // Entities that are not LivingEntity fall back to ItemStack.f_41583_ and go through the
        // same checks.
        ItemStack mainHandItem = entity instanceof LivingEntity living ? living.m_21205_() : ItemStack.f_41583_;
        if (mainHandItem.m_41619_()) return;
        // Players are gated on the same m_36335_ entry for the held item that the reduced 35-tick
        // value is later written to. Other entities skip this gate.
        if (entity instanceof Player player && player.m_36335_().m_41519_(mainHandItem.m_41720_())) return;

        boolean brokeAnyBlock = false;

        for (BlockPos pos : targetPositions) {
            BlockState state = world.m_8055_(pos);
            // The tool class must match the block's tag. A pickaxe passes over blocks that are
            // only in the axe tag, and a block in none of the three tags is never broken.
            boolean canMine = (mainHandItem.m_41720_() instanceof PickaxeItem && state.m_204336_(BlockTags.f_144282_))
                    || (mainHandItem.m_41720_() instanceof AxeItem && state.m_204336_(BlockTags.f_144280_))
                    || (mainHandItem.m_41720_() instanceof ShovelItem && state.m_204336_(BlockTags.f_144283_));

            if (!canMine) continue;

            // Drops come from the state and block entity read before removal and are spawned by
            // hand afterwards at the same position.
            if (world instanceof Level level && !level.m_5776_() && level instanceof ServerLevel server) {
                // A player's break goes through the break event first, so a block it refuses (a
                // protected spot) stays, with no particle.
                if (entity instanceof Player player && MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) continue;
                List<ItemStack> drops = Block.m_49874_(state, server, pos, world.m_7702_(pos), entity, mainHandItem);
                world.m_46961_(pos, false);
                // Set only after a real break, so positions that are filtered out or refused never
                // start the sound or the cooldown.
                brokeAnyBlock = true;

                for (ItemStack stack : drops) {
                    Block.m_49840_(level, pos, stack);
                }
            }

            // A particle is sent for each position that passed the tool check and was not refused
            // by the break event.
            if (world instanceof ServerLevel server) {
                server.m_8767_(SpectriteExplosionEffects.explosionParticle(),
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        1, 0, 0, 0, 0);
            }
        }

        if (!brokeAnyBlock) return;

        SpectriteExplosionEffects.playExplodeSound(world, x, y, z, 6.0F);

        if (entity instanceof Player player) {
            // The base is 35 ticks, half the melee blast's 70, reduced by enchantments. Only the
            // held item is put on cooldown here, unlike the melee blast.
            player.m_36335_().m_41524_(mainHandItem.m_41720_(), SpectriteEnchantments.reduceCooldown(mainHandItem, 35));
        }
    }
}
