// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Objects;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(@Nullable ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int n) { count -= n; }
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.copy();
        return s;
    }

    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public boolean m_204117_(TagKey<Item> tagKey) { return tagKey.contains(m_41720_()); }

    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }

    // durability
    public boolean isDamageableItem() { return !m_41619_() && m_41720_().m_41465_() && (tag == null || !tag.m_128471_("Unbreakable")); }
    public int getDamageValue() { return tag == null ? 0 : Math.max(0, tag.m_128451_("Damage")); }
    public void setDamageValue(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public int m_41776_() { return m_41720_().getMaxDamage(); }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game, this skips Unbreaking's chance to save wear, Forge's damageItem hook,
        // the durability advancement trigger and the broken-item stat.
        if (entity.m_9236_().m_5776_() || (entity instanceof Player p && p.m_150110_().f_35937_) || !isDamageableItem()) return;
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            shrink(1);
            setDamageValue(0);
        }
    }

    // use
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return m_41720_().finishUsingItem(this, level, entity); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { m_41720_().releaseUsing(this, level, entity, timeLeft); }
    public int m_41779_() { return m_41720_().getUseDuration(this); }
    public UseAnim getUseAnimation() { return m_41720_().getUseAnimation(this); }
    public float m_41691_(BlockState state) { return m_41720_().getDestroySpeed(this, state); }
    public boolean isCorrectToolForDrops(BlockState state) { return m_41720_().isCorrectToolForDrops(state); }

    // names
    public Component m_41786_() {
        CompoundTag display = tag == null ? null : tag.getCompound("display");
        if (display != null && display.contains("Name", Tag.TAG_STRING)) {
            try {
                // Only the plain text field of a JSON object is read; other names, such as
                // translated ones, fall back to the item's name, unlike the game, which parses the
                // full component.
                JsonObject json = JsonParser.parseString(display.m_128461_("Name")).getAsJsonObject();
                if (json.has("text")) return Component.m_237113_(json.get("text").getAsString());
            } catch (RuntimeException ignored) {
                display.remove("Name");
            }
        }
        return m_41720_().m_7626_(this);
    }
    public ItemStack m_41714_(@Nullable Component name) {
        CompoundTag display = m_41784_().getCompound("display");
        if (name == null) { display.remove("Name"); return this; }
        JsonObject json = new JsonObject();
        // Stores only the resolved plain string, losing styling and translation keys, where the
        // game stores the whole component as JSON.
        json.addProperty("text", name.getString());
        display.putString("Name", json.toString());
        tag.put("display", display);
        return this;
    }
    public void m_41787_() {
        if (tag == null || !tag.m_128441_("display")) return;
        CompoundTag display = tag.getCompound("display");
        display.remove("Name");
        if (display.isEmpty()) tag.remove("display");
        if (tag.isEmpty()) tag = null;
    }
    public boolean m_41788_() { return tag != null && tag.getCompound("display").contains("Name", Tag.TAG_STRING); }
    public boolean m_41790_() { return m_41720_().m_5812_(this); }

    // enchantments
    public ListTag getEnchantmentTags() { return tag == null ? new ListTag() : tag.getList("Enchantments", Tag.TAG_COMPOUND); }
    public boolean isEnchanted() { return !getEnchantmentTags().isEmpty(); }
    public void m_41663_(Enchantment enchantment, int level) {
        ListTag list = getEnchantmentTags();
        CompoundTag e = new CompoundTag();
        e.putString("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
        e.putShort("lvl", (short) level);
        list.add(e);
        m_41784_().put("Enchantments", list);
    }
    public int getEnchantmentLevel(Enchantment enchantment) { return EnchantmentHelper.m_44843_(enchantment, this); }
    public int m_41610_() { return tag != null && tag.contains("RepairCost", Tag.TAG_INT) ? tag.m_128451_("RepairCost") : 0; }
    /**
     * The game removes RepairCost for a cost of zero or less; this stub writes any cost, creating
     * the tag if needed.
     */
    public void m_41742_(int cost) { m_41784_().m_128405_("RepairCost", cost); }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) {
        // The game reads an AttributeModifiers list from the tag instead of the item's modifiers
        // when present; this stub always asks the item.
        ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(this, slot, m_41720_().getAttributeModifiers(slot, this));
        MinecraftForge.EVENT_BUS.post(event);
        return event.getModifiers();
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag));
    }
    public static boolean matches(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return a.m_41613_() == b.m_41613_() && isSameItemSameTags(a, b);
    }
    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
