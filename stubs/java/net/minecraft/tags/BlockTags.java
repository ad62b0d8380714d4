// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_144280_ = create("mineable/axe");
    public static final TagKey<Block> f_144282_ = create("mineable/pickaxe");
    public static final TagKey<Block> f_144283_ = create("mineable/shovel");
    public static final TagKey<Block> CLIMBABLE = create("climbable");

    private BlockTags() {}
    private static TagKey<Block> create(String name) { return TagKey.m_203882_(Registries.BLOCK, new ResourceLocation(name)); }
}
