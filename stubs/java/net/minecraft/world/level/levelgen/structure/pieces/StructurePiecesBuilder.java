// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public class StructurePiecesBuilder {
    private final List<StructurePiece> pieces = new ArrayList<>();

    public void m_142679_(StructurePiece piece) { pieces.add(piece); }
    /** Stand-in: the pieces added so far (the game wraps them in a PiecesContainer). */
    public List<StructurePiece> build() { return List.copyOf(pieces); }
}
