// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    protected final FoodData foodData = new FoodData();
    public int experienceLevel;
    @Nullable public AbstractContainerMenu containerMenu;

    /** Stand-in: the game takes a position, a rotation and a GameProfile. */
    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1)
                .add(Attributes.f_22283_).add(Attributes.f_22286_);
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    /**
     * This reads the instant-build ability here, while the game's players take creative mode from
     * their game mode.
     */
    public boolean m_7500_() { return abilities.f_35937_; }
    /**
     * This is always false in this stub, while the game's players report spectator mode from their
     * game mode.
     */
    public boolean isSpectator() { return false; }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    /** As the game, the crouching pose follows the sneak key (the game updates it in the player's tick). */
    @Override public void setShiftKeyDown(boolean down) { super.setShiftKeyDown(down); setPose(down && !abilities.flying ? Pose.CROUCHING : Pose.STANDING); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.getSelected();
        return slot == EquipmentSlot.OFFHAND ? inventory.offhand.get(0) : inventory.armor.get(slot.m_20749_());
    }
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
        else inventory.armor.set(slot.m_20749_(), stack);
    }

    /** Held ammo first, then the inventory, then (creative) a plain arrow. */
    @Override
    public ItemStack m_6298_(ItemStack weapon) {
        if (!(weapon.m_41720_() instanceof ProjectileWeaponItem item)) return ItemStack.f_41583_;
        ItemStack held = ProjectileWeaponItem.getHeldProjectile(this, item.getSupportedHeldProjectiles());
        if (!held.m_41619_()) return held;
        Predicate<ItemStack> supported = item.getAllSupportedProjectiles();
        for (int i = 0; i < inventory.m_6643_(); i++) if (supported.test(inventory.m_8020_(i))) return inventory.m_8020_(i);
        return abilities.f_35937_ ? new ItemStack(Items.ARROW) : ItemStack.f_41583_;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Before reaching the living entity's hurt, the game also scales difficulty-scaled damage
        // by difficulty and ignores zero damage, and this stub skips both.
        if (abilities.invulnerable && !source.m_269533_(DamageTypeTags.BYPASSES_INVULNERABILITY)) return false;
        return super.m_6469_(source, amount);
    }
    /** A shield loses 1 + floor(amount) durability for blocks of 3 or more, as in the game. */
    @Override
    protected void hurtCurrentlyUsedShield(float amount) {
        if (!(useItem.m_41720_() instanceof ShieldItem) || amount < 3.0F) return;
        InteractionHand hand = m_7655_();
        useItem.m_41622_(1 + (int) Math.floor(amount), this, p -> p.m_21190_(hand));
        // The game also plays a shield-break sound here.
        if (useItem.m_41619_()) { setItemInHand(hand, ItemStack.f_41583_); stopUsingItem(); }
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().getFoodProperties();
        if (food != null) foodData.eat(food.getNutrition(), food.getSaturationModifier());
        return super.eat(level, stack);
    }

    public boolean canEat(boolean ignoreHunger) { return abilities.invulnerable || ignoreHunger || foodData.needsFood(); }
    /** The held item's speed, slowed in water and off the ground, then Forge's BreakSpeed event (efficiency and haste are not modelled). */
    public float getDigSpeed(BlockState state, @Nullable BlockPos pos) {
        float speed = inventory.getSelected().m_41691_(state);
        if (m_20069_()) speed /= 5.0F;
        if (!onGround()) speed /= 5.0F;
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, speed, pos);
        return MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
    }

    /**
     * Only the level changes here, while the game also zeroes progress and total experience at
     * level zero.
     */
    public void m_6749_(int levels) { experienceLevel = Math.max(0, experienceLevel + levels); }

    public OptionalInt openMenu(@Nullable MenuProvider provider) { return OptionalInt.empty(); }
    /**
     * The game falls back to the player's own inventory menu instead of null.
     */
    public void m_6915_() { containerMenu = null; }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
