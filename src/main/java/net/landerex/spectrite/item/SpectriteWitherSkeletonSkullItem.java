/*
 * Placeable skull block item that reports the head as its equipment slot. For that slot only, it
 * returns one shared immutable set of two additive attribute modifiers; every other slot falls
 * back to the inherited modifiers.
 */
package net.landerex.spectrite.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.block.Block;

/**
 * The Spectrite Wither Skeleton Skull. Worn in the head slot it provides armor and toughness;
 * as a block item it can also be placed in the world.
 */
public class SpectriteWitherSkeletonSkullItem extends StandingAndWallBlockItem {

    /**
     * Fixed UUIDs keep the two modifiers identical on every call, so each time they are applied or
     * removed they are recognised as the same modifiers.
     */
    private static final UUID ARMOR_MODIFIER = UUID.fromString("5e1a1b0f-27c7-4f2e-9b3a-6a4d5c1e8f20");
    private static final UUID TOUGHNESS_MODIFIER = UUID.fromString("c4d9a7b2-3f85-4d61-8e07-2b9f6c3a1d44");

    /** Base armor and toughness granted while worn in the head slot. */
    private static final double ARMOR = 1;
    private static final double TOUGHNESS = 1;

    /**
     * Built once per item instance: f_22284_ gets ARMOR and f_22285_ gets TOUGHNESS, each added
     * flat with ADDITION, so +1 and +1 with the current constants.
     */
    private final Multimap<Attribute, AttributeModifier> headModifiers = ImmutableMultimap.<Attribute, AttributeModifier>builder()
            .put(Attributes.f_22284_, new AttributeModifier(ARMOR_MODIFIER, "Skull armor", ARMOR, AttributeModifier.Operation.ADDITION))
            .put(Attributes.f_22285_, new AttributeModifier(TOUGHNESS_MODIFIER, "Skull toughness", TOUGHNESS, AttributeModifier.Operation.ADDITION))
            .build();

    public SpectriteWitherSkeletonSkullItem(Block standingBlock, Block wallBlock, Item.Properties properties) {
        super(standingBlock, wallBlock, properties, Direction.DOWN);
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.HEAD;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // The stack is ignored; any stack of this item in HEAD gets the same shared multimap
        // instance.
        return slot == EquipmentSlot.HEAD ? headModifiers : super.getAttributeModifiers(slot, stack);
    }
}
