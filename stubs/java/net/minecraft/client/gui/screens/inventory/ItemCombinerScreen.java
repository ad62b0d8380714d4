// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerListener;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.item.ItemStack;

public abstract class ItemCombinerScreen<T extends ItemCombinerMenu> extends AbstractContainerScreen<T> implements ContainerListener {
    private final ResourceLocation menuResource;

    public ItemCombinerScreen(T menu, Inventory inventory, Component title, ResourceLocation menuResource) { super(menu, inventory, title); this.menuResource = menuResource; }

    protected void m_5653_() {}
    @Override protected void m_7856_() { super.m_7856_(); m_5653_(); f_97732_.addSlotListener(this); }
    @Override public void removed() { super.removed(); f_97732_.removeSlotListener(this); }

    @Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        m_6691_(g, mouseX, mouseY, partialTick);
        m_280072_(g, mouseX, mouseY);
    }
    protected void m_6691_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}
    @Override protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        g.blit(menuResource, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        m_266390_(g, f_97735_, f_97736_);
    }
    protected abstract void m_266390_(GuiGraphics g, int x, int y);
    @Override public void dataChanged(AbstractContainerMenu menu, int dataSlot, int value) {}
    @Override public void m_7934_(AbstractContainerMenu menu, int slot, ItemStack stack) {}
}
