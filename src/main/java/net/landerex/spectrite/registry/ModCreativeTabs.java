/*
 * Declares the single spectrite creative tab in a deferred register. It is titled by a translation
 * key and has a spectrite gem icon. Its contents are filled by a callback that adds entries in the
 * order they are listed. Most entries are plain items. Orbs go in as prepared stacks from the orb
 * helper, since each one needs its own colour mask.
 */
package net.landerex.spectrite.registry;

import net.landerex.spectrite.combat.OrbColor;
import net.landerex.spectrite.combat.SpectriteOrbs;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "spectrite");

    /**
     * The icon is passed as a supplier, so the gem item is looked up only when the icon stack is
     * built, not while the tab is being built.
     */
    public static final RegistryObject<CreativeModeTab> SPECTRITE = REGISTRY.register("spectrite", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("item_group.spectrite.spectrite"))
            .m_257737_(() -> new ItemStack(ModItems.SPECTRITE_GEM.get()))
            .m_257501_((parameters, output) -> {
                output.m_246326_(ModItems.SPECTRITE_GEM.get());
                output.m_246326_(ModItems.SPECTRITE_ROD.get());
                output.m_246326_(ModItems.DIAMOND_ROD.get());
                // One all-colour orb comes first, followed by one orb for each OrbColor in VALUES
                // order. The tab therefore shows VALUES.size() + 1 orb stacks, all the same item
                // and told apart only by mask.
                output.m_246342_(orb(OrbColor.ALL_MASK));
                for (OrbColor color : OrbColor.VALUES) {
                    output.m_246342_(orb(color.mask()));
                }
                // Block items follow the orbs: the three anvil stages, the chest, the ores for
                // each dimension, the building blocks, then the ladders and the skull.
                output.m_246326_(ModItems.SPECTRITE_ANVIL.get());
                output.m_246326_(ModItems.SLIGHTLY_DAMAGED_SPECTRITE_ANVIL.get());
                output.m_246326_(ModItems.VERY_DAMAGED_SPECTRITE_ANVIL.get());
                output.m_246326_(ModItems.SPECTRITE_CHEST.get());
                output.m_246326_(ModItems.SPECTRITE_ORE.get());
                output.m_246326_(ModItems.SPECTRITE_DEEPSLATE_ORE.get());
                output.m_246326_(ModItems.SPECTRITE_NETHER_ORE.get());
                output.m_246326_(ModItems.SPECTRITE_END_ORE.get());
                output.m_246326_(ModItems.SPECTRITE_BLOCK.get());
                output.m_246326_(ModItems.SPECTRITE_BRICKS.get());
                output.m_246326_(ModItems.SPECTRITE_BRICK_SLAB.get());
                output.m_246326_(ModItems.SPECTRITE_BRICK_STAIRS.get());
                output.m_246326_(ModItems.SPECTRITE_GLASS.get());
                output.m_246326_(ModItems.SPECTRITE_SAND.get());
                output.m_246326_(ModItems.SPECTRITE_BONE_BLOCK.get());
                output.m_246326_(ModItems.DIAMOND_LADDER.get());
                output.m_246326_(ModItems.SPECTRITE_LADDER.get());
                output.m_246326_(ModItems.SPECTRITE_WITHER_SKELETON_SKULL.get());
                output.m_246326_(ModItems.SPECTRITE_DUST.get());
                output.m_246326_(ModItems.SPECTRITE_CRYSTAL.get());
                output.m_246326_(ModItems.SPECTRITE_BRICK.get());
                output.m_246326_(ModItems.SPECTRITE_BONE.get());
                output.m_246326_(ModItems.SPECTRITE_BLAZE_POWDER.get());
                output.m_246326_(ModItems.SPECTRITE_BLAZE_ROD.get());
                output.m_246326_(ModItems.SPECTRITE_STAR.get());
                output.m_246326_(ModItems.SPECTRITE_APPLE.get());
                output.m_246326_(ModItems.ENCHANTED_SPECTRITE_APPLE.get());
                // The tools are grouped by kind, and within each kind they run diamond, netherite,
                // then plain spectrite.
                output.m_246326_(ModItems.DIAMOND_SPECTRITE_SWORD.get());
                output.m_246326_(ModItems.NETHERITE_SPECTRITE_SWORD.get());
                output.m_246326_(ModItems.SPECTRITE_SWORD.get());
                output.m_246326_(ModItems.DIAMOND_SPECTRITE_PICKAXE.get());
                output.m_246326_(ModItems.NETHERITE_SPECTRITE_PICKAXE.get());
                output.m_246326_(ModItems.SPECTRITE_PICKAXE.get());
                output.m_246326_(ModItems.DIAMOND_SPECTRITE_AXE.get());
                output.m_246326_(ModItems.NETHERITE_SPECTRITE_AXE.get());
                output.m_246326_(ModItems.SPECTRITE_AXE.get());
                output.m_246326_(ModItems.DIAMOND_SPECTRITE_SHOVEL.get());
                output.m_246326_(ModItems.NETHERITE_SPECTRITE_SHOVEL.get());
                output.m_246326_(ModItems.SPECTRITE_SHOVEL.get());
                output.m_246326_(ModItems.LEGENDARY_SPECTRITE_SWORD.get());
                output.m_246326_(ModItems.SPECTRITE_HELMET.get());
                output.m_246326_(ModItems.SPECTRITE_CHESTPLATE.get());
                output.m_246326_(ModItems.SPECTRITE_LEGGINGS.get());
                output.m_246326_(ModItems.SPECTRITE_BOOTS.get());
                output.m_246326_(ModItems.NETHERITE_SPECTRITE_HELMET.get());
                output.m_246326_(ModItems.NETHERITE_SPECTRITE_CHESTPLATE.get());
                output.m_246326_(ModItems.NETHERITE_SPECTRITE_LEGGINGS.get());
                output.m_246326_(ModItems.NETHERITE_SPECTRITE_BOOTS.get());
                // The upgrade templates come between the armour and the bows, so they appear next
                // to the gear they relate to.
                output.m_246326_(ModItems.SPECTRITE_UPGRADE_TEMPLATE.get());
                output.m_246326_(ModItems.DIAMOND_SPECTRITE_UPGRADE_TEMPLATE.get());
                output.m_246326_(ModItems.NETHERITE_SPECTRITE_UPGRADE_TEMPLATE.get());
                output.m_246326_(ModItems.DIAMOND_SPECTRITE_BOW.get());
                output.m_246326_(ModItems.NETHERITE_SPECTRITE_BOW.get());
                output.m_246326_(ModItems.SPECTRITE_BOW.get());
                output.m_246326_(ModItems.DIAMOND_SPECTRITE_ARROW.get());
                output.m_246326_(ModItems.NETHERITE_SPECTRITE_ARROW.get());
                output.m_246326_(ModItems.SPECTRITE_ARROW.get());
                output.m_246326_(ModItems.DIAMOND_SPECTRITE_SHIELD.get());
                output.m_246326_(ModItems.SPECTRITE_SHIELD.get());
            }).m_257652_());

    /**
     * Each call builds a fresh one-item stack, so no two orb entries share a stack. The mask is
     * written through SpectriteOrbs.setMask before the stack is returned.
     */
    private static ItemStack orb(int mask) {
        ItemStack stack = new ItemStack(ModItems.SPECTRITE_ORB.get());
        SpectriteOrbs.setMask(stack, mask);
        return stack;
    }
}
