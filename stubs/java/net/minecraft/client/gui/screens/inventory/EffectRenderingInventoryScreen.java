// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

public abstract class EffectRenderingInventoryScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private static final ResourceLocation INVENTORY_LOCATION = new ResourceLocation("textures/gui/container/inventory.png");

    public EffectRenderingInventoryScreen(T menu, Inventory inventory, Component title) { super(menu, inventory, title); }

    @Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { super.m_88315_(g, mouseX, mouseY, partialTick); renderEffects(g, mouseX, mouseY); }

    // The effect list right of the panel: wide rows when 120 pixels fit, else compact ones; Forge's extension may draw each icon.
    private void renderEffects(GuiGraphics g, int mouseX, int mouseY) {
        int x = f_97735_ + f_97726_ + 2, room = f_96543_ - x;
        // Effects keep the order the player's collection gives; the game sorts them before
        // drawing.
        List<MobEffectInstance> effects = new ArrayList<>();
        for (MobEffectInstance i : f_96541_.f_91074_.m_21220_()) if (IClientMobEffectExtensions.of(i).isVisibleInInventory(i)) effects.add(i);
        if (effects.isEmpty() || room < 32) return;
        boolean wide = room >= 120;
        int step = effects.size() > 5 ? 132 / (effects.size() - 1) : 33;
        int y = f_97736_;
        // Only backgrounds and icons are drawn here, with no effect names, durations or hover
        // tooltip, all of which the game also draws.
        for (MobEffectInstance i : effects) { g.blit(INVENTORY_LOCATION, x, y, 0, wide ? 166 : 198, wide ? 120 : 32, 32); y += step; }
        y = f_97736_;
        for (MobEffectInstance i : effects) {
            if (!IClientMobEffectExtensions.of(i).renderInventoryIcon(i, this, g, x + (wide ? 6 : 7), y, 0)) g.m_280159_(x + (wide ? 6 : 7), y + 7, 0, 18, 18, f_96541_.m_91306_().m_118732_(i.m_19544_()));
            y += step;
        }
    }
}
