// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.inventory;

import net.minecraft.SharedConstants;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;

/** The game's anvil, renaming only (repair and enchantment merging are not modelled). */
public class AnvilMenu extends ItemCombinerMenu {
    private String itemName;
    private int cost;

    public AnvilMenu(int containerId, Inventory inventory) { this(containerId, inventory, ContainerLevelAccess.f_39287_); }
    public AnvilMenu(int containerId, Inventory inventory, ContainerLevelAccess access) { super(MenuType.ANVIL, containerId, inventory, access); }

    @Override protected ItemCombinerMenuSlotDefinition m_266183_() {
        return ItemCombinerMenuSlotDefinition.m_266303_().m_266197_(0, 27, 47, s -> true).m_266197_(1, 76, 47, s -> true).m_266198_(2, 134, 47).m_266441_();
    }
    @Override protected boolean m_8039_(BlockState state) { return state.m_60734_() instanceof AnvilBlock; }
    @Override protected boolean mayPickup(Player p, boolean hasStack) { return (p.m_150110_().f_35937_ || p.experienceLevel >= cost) && cost > 0; }
    @Override protected void m_142365_(Player p, ItemStack stack) {
        if (!p.m_150110_().f_35937_) p.m_6749_(-cost);
        ForgeHooks.onAnvilRepair(p, stack, f_39769_.m_8020_(0), f_39769_.m_8020_(1));
        f_39769_.m_6836_(0, ItemStack.f_41583_);
        f_39769_.m_6836_(1, ItemStack.f_41583_);
        cost = 0;
        // Unlike the game, the anvil block is never damaged or broken here, so this level event
        // always plays.
        f_39770_.m_39292_((level, pos) -> level.m_46796_(1030, pos, 0));
    }
    @Override public void m_6640_() {
        ItemStack in = f_39769_.m_8020_(0);
        ItemStack out = ItemStack.f_41583_;
        cost = 0;
        // Unlike the game, Forge's anvil-update event is not posted here, so listeners cannot set
        // the output or cost.
        if (!in.m_41619_() && f_39769_.m_8020_(1).m_41619_()) {
            boolean blank = itemName == null || Util.m_288217_(itemName);
            if (blank ? in.m_41788_() : !itemName.equals(in.m_41786_().getString())) {
                out = in.m_41777_();
                if (blank) out.m_41787_(); else out.m_41714_(Component.m_237113_(itemName));
                cost = Math.min(39, in.m_41610_() + 1);
            }
        }
        f_39768_.m_6836_(0, out);
        m_38946_();
    }
    public static int m_39025_(int oldCost) { return oldCost * 2 + 1; }
    public boolean m_39020_(String name) {
        String s = SharedConstants.m_136190_(name);
        if (s.length() > 50 || s.equals(itemName)) return false;
        itemName = s;
        if (m_38853_(2).m_6657_()) {
            ItemStack r = m_38853_(2).m_7993_();
            if (Util.m_288217_(s)) r.m_41787_(); else r.m_41714_(Component.m_237113_(s));
        }
        m_6640_();
        return true;
    }
    public int m_39028_() { return cost; }
    public void setMaximumCost(int value) { cost = value; }
}
