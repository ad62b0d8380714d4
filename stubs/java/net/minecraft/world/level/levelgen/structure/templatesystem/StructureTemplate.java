// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/** Stand-in: a template built in code (addBlock, addDataMarker); placed without rotation or mirror. */
public class StructureTemplate {
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, String> dataMarkers = new LinkedHashMap<>();

    public StructureTemplate addBlock(BlockPos local, BlockState state) { blocks.put(local, state); return this; }
    public StructureTemplate addDataMarker(BlockPos local, String marker) { dataMarkers.put(local, marker); return this; }
    public Map<BlockPos, String> dataMarkers() { return dataMarkers; }

    /**
     * Unlike the game, which keeps a stored size, this derives it from the largest local
     * coordinates. Blocks at (0,0,0) and (2,1,0) give size (3,2,1). Data markers count toward the
     * size.
     */
    public Vec3i getSize() {
        int x = 0, y = 0, z = 0;
        for (BlockPos p : blocks.keySet()) { x = Math.max(x, p.m_123341_() + 1); y = Math.max(y, p.m_123342_() + 1); z = Math.max(z, p.m_123343_() + 1); }
        for (BlockPos p : dataMarkers.keySet()) { x = Math.max(x, p.m_123341_() + 1); y = Math.max(y, p.m_123342_() + 1); z = Math.max(z, p.m_123343_() + 1); }
        return new Vec3i(x, y, z);
    }
    public BoundingBox getBoundingBox(StructurePlaceSettings settings, BlockPos pos) {
        Vec3i s = getSize();
        return new BoundingBox(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + s.m_123341_() - 1, pos.m_123342_() + s.m_123342_() - 1, pos.m_123343_() + s.m_123343_() - 1);
    }

    /** Runs each block through the settings' processors, then sets what is left inside the settings' box. */
    public boolean placeInWorld(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        Vec3i size = getSize();
        if (size.m_123341_() < 1 || size.m_123342_() < 1 || size.m_123343_() < 1) return false;
        BoundingBox box = settings.getBoundingBox();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            // Block entity data is always null here, so no block entity contents are placed.
            StructureBlockInfo original = new StructureBlockInfo(e.getKey(), e.getValue(), null);
            StructureBlockInfo current = new StructureBlockInfo(pos.m_121955_(e.getKey()), e.getValue(), null);
            for (StructureProcessor p : settings.getProcessors()) { if (current == null) break; current = p.m_7382_(level, pos, pivot, original, current, settings); }
            // Data markers are never set in the level by this method; only entries added with
            // addBlock are placed.
            if (current != null && (box == null || box.m_71051_(current.f_74675_()))) level.m_7731_(current.f_74675_(), current.f_74676_(), flags);
        }
        return true;
    }

    public record StructureBlockInfo(BlockPos f_74675_, BlockState f_74676_, @Nullable CompoundTag f_74677_) {}
}
