// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block.entity;

public class ChestLidController {
    private boolean shouldBeOpen;
    private float openness, oOpenness;

    public void tickLid() {
        oOpenness = openness;
        if (!shouldBeOpen && openness > 0.0F) openness = Math.max(openness - 0.1F, 0.0F);
        else if (shouldBeOpen && openness < 1.0F) openness = Math.min(openness + 0.1F, 1.0F);
    }
    public float getOpenness(float partialTick) { return oOpenness + partialTick * (openness - oOpenness); }
    public void shouldBeOpen(boolean open) { shouldBeOpen = open; }
}
