// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item.alchemy;

import java.util.Collection;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** The potion is stored as the game does, under "Potion" as its registry id (custom effects are not kept by the stand-in). */
public class PotionUtils {
    public static List<MobEffectInstance> m_43547_(ItemStack stack) { return m_43579_(stack).m_43488_(); }
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        Potion p = tag == null ? null : ForgeRegistries.POTIONS.getValue(new ResourceLocation(tag.m_128461_("Potion")));
        return p == null ? Potions.EMPTY : p;
    }
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        ResourceLocation id = ForgeRegistries.POTIONS.getKey(potion);
        if (potion == Potions.EMPTY || id == null) { if (stack.m_41783_() != null) stack.m_41783_().remove("Potion"); }
        else stack.m_41784_().putString("Potion", id.toString());
        return stack;
    }
    /** The game's blend: each visible effect's colour weighted by its level. */
    public static int m_43564_(Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return 3694022;
        float r = 0, g = 0, b = 0;
        int total = 0;
        for (MobEffectInstance e : effects) {
            if (!e.m_19572_()) continue;
            int c = e.m_19544_().m_19484_(), l = e.m_19564_() + 1;
            r += l * (c >> 16 & 255) / 255.0F;
            g += l * (c >> 8 & 255) / 255.0F;
            b += l * (c & 255) / 255.0F;
            total += l;
        }
        if (total == 0) return 0;
        return (int) (r / total * 255.0F) << 16 | (int) (g / total * 255.0F) << 8 | (int) (b / total * 255.0F);
    }
}
