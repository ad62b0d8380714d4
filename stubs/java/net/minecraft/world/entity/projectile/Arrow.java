// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private Potion potion;

    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }
    public Arrow(Level level, LivingEntity shooter) { super(EntityType.ARROW, shooter, level); }

    /** Takes the potion of a tipped-arrow stack (custom effects are not kept by the stand-in). */
    public void m_36878_(ItemStack stack) { this.potion = stack.m_150930_(Items.f_42738_) ? PotionUtils.m_43579_(stack) : null; }

    @Override
    protected ItemStack m_7941_() {
        return potion == null ? new ItemStack(Items.ARROW) : PotionUtils.m_43549_(new ItemStack(Items.f_42738_), potion);
    }
}
