// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176, f_97727_ = 166;
    protected int titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, f_97731_;
    protected final T f_97732_;
    protected final Component playerInventoryTitle;
    protected Slot hoveredSlot;
    protected int f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu; this.playerInventoryTitle = Component.m_237115_("container.inventory"); this.f_97731_ = f_97727_ - 94;
    }

    @Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }
    @Override public T getMenu() { return f_97732_; }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        hoveredSlot = null;
        for (Slot slot : f_97732_.f_38839_) {
            ItemStack stack = slot.m_7993_();
            if (!stack.m_41619_()) g.m_280480_(stack, f_97735_ + slot.f_40220_, f_97736_ + slot.f_40221_);
            if (m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY)) { hoveredSlot = slot; m_280359_(g, f_97735_ + slot.f_40220_, f_97736_ + slot.f_40221_, 0); }
        }
        // Labels are recorded at panel-relative positions because no pose is translated by the
        // left and top offsets, while the items and highlights above are recorded in screen
        // coordinates.
        m_280003_(g, mouseX, mouseY);
    }
    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280614_(f_96547_, f_96539_, titleLabelX, titleLabelY, 4210752, false);
        g.m_280614_(f_96547_, playerInventoryTitle, inventoryLabelX, f_97731_, 4210752, false);
    }
    public static void m_280359_(GuiGraphics g, int x, int y, int offset) { g.fillGradient(x, y, x + 16, y + 16, -2130706433, -2130706433); }
    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {
        if (f_97732_.m_142621_().m_41619_() && hoveredSlot != null && !hoveredSlot.m_7993_().m_41619_()) g.m_280153_(f_96547_, hoveredSlot.m_7993_(), mouseX, mouseY);
    }
    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        mouseX -= f_97735_; mouseY -= f_97736_;
        return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
    }
    protected boolean m_7467_(double mouseX, double mouseY, int left, int top, int button) { return mouseX < left || mouseY < top || mouseX >= left + f_97726_ || mouseY >= top + f_97727_; }

    @Override public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (super.m_7933_(key, scanCode, modifiers)) return true;
        // A fixed key code closes the screen here; the game matches the player's inventory key
        // binding.
        if (key == 69) { onClose(); return true; }
        return false;
    }
    /**
     * The container tick always runs here; the game closes the container instead when the player
     * is dead or removed.
     */
    @Override public final void tick() { m_181908_(); }
    protected void m_181908_() {}
    @Override public void onClose() { f_96541_.f_91074_.m_6915_(); super.onClose(); }
}
