// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class LivingEntity extends Entity {
    protected static final EntityDataAccessor<Integer> f_20962_ = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.INT);
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armor = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private float health, absorption, lastHurt;
    protected ItemStack useItem = ItemStack.f_41583_;
    protected int useItemRemaining;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    public int hurtTime, deathTime;
    protected int lastHurtByPlayerTime;
    protected boolean dead, jumping;
    public float xxa, yya, zza;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = m_21233_();
    }

    @Override protected void defineSynchedData() { m_20088_().define(f_20962_, 0); }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.f_22279_).add(Attributes.f_22284_).add(Attributes.f_22285_);
    }

    // Attributes and health.
    public AttributeMap m_21204_() { return attributes; }
    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.getInstance(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    /**
     * Forge's game posts LivingHealEvent first and heals by its amount, skipping 0 or less; this
     * stub posts no event.
     */
    public void heal(float amount) { if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount); }
    public float m_6103_() { return absorption; }
    public void setAbsorptionAmount(float amount) { this.absorption = Math.max(0.0F, amount); }
    public boolean isDeadOrDying() { return health <= 0.0F; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0.0F; }
    public RandomSource m_217043_() { return f_19796_; }

    // Equipment.
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.getType() == EquipmentSlot.Type.HAND ? hands[slot.m_20749_()] : armor[slot.m_20749_()];
    }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.getType() == EquipmentSlot.Type.HAND) hands[slot.m_20749_()] = stack; else armor[slot.m_20749_()] = stack;
    }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_6298_(ItemStack weapon) { return ItemStack.f_41583_; }
    public void m_21190_(InteractionHand hand) { m_9236_().m_7605_(this, (byte) (hand == InteractionHand.MAIN_HAND ? 47 : 48)); }

    // Using items and blocking.
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        // The game posts Forge's LivingEntityUseItemEvent.Start, which may change or cancel the
        // use; here the item's own duration is taken as is.
        if (!stack.m_41619_() && !m_6117_()) { useItem = stack; useItemRemaining = stack.m_41779_(); usedItemHand = hand; }
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }
    public InteractionHand m_7655_() { return usedItemHand; }
    public int m_21212_() { return useItemRemaining; }
    public int m_21252_() { return m_6117_() ? useItem.m_41779_() - useItemRemaining : 0; }
    public void stopUsingItem() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }
    protected void updatingUsingItem() {
        if (!m_6117_()) return;
        if (!ItemStack.isSameItem(m_21120_(usedItemHand), useItem)) { stopUsingItem(); return; }
        // The game also runs the item's per-tick use hook and Tick event, and never finishes a
        // crossbow, which uses on release; this stub finishes any item at zero.
        if (--useItemRemaining == 0 && !m_9236_().m_5776_()) {
            ItemStack result = useItem.finishUsingItem(m_9236_(), this);
            if (result != useItem) setItemInHand(usedItemHand, result);
            stopUsingItem();
        }
    }
    /** A shield in use for at least 5 ticks, as the game's isBlocking. */
    public boolean m_21254_() {
        return m_6117_() && useItem.getUseAnimation() == UseAnim.BLOCK && useItem.m_41779_() - useItemRemaining >= 5;
    }
    public boolean isDamageSourceBlocked(DamageSource source) {
        Vec3 from = source.getSourcePosition();
        // Unlike the game, an arrow with piercing is blocked here too.
        if (source.m_269533_(DamageTypeTags.BYPASSES_SHIELD) || !m_21254_() || from == null) return false;
        double yaw = getYHeadRot() * Math.PI / 180.0;
        double vx = from.f_82479_ - m_20185_(), vz = from.f_82481_ - m_20189_();
        return vx * -Math.sin(yaw) + vz * Math.cos(yaw) > 0.0;
    }
    protected void hurtCurrentlyUsedShield(float amount) {}

    // Food.
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().getFoodProperties();
        if (food != null) {
            for (Map.Entry<MobEffectInstance, Float> e : food.getEffects()) {
                if (!level.m_5776_() && level.m_213780_().m_188501_() < e.getValue()) m_7292_(new MobEffectInstance(e.getKey()));
            }
            if (!(this instanceof Player p && p.m_150110_().f_35937_)) stack.shrink(1);
        }
        return stack;
    }

    // Mob effects.
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        if (!m_7301_(effect)) return false;
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, effect, source));
        if (old == null) {
            activeEffects.put(effect.m_19544_(), effect);
            if (!m_9236_().m_5776_()) effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
            return true;
        }
        if (old.update(effect)) { onEffectUpdated(old); return true; }
        return false;
    }
    /** Forge posts MobEffectEvent.Applicable here; its result decides, DEFAULT falls back to the game's rule. */
    public boolean m_7301_(MobEffectInstance effect) {
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        // A DEFAULT result always allows the effect in this stub; the game then refuses
        // regeneration and poison to undead mobs.
        return event.getResult() == Event.Result.DEFAULT || event.getResult() == Event.Result.ALLOW;
    }
    public boolean m_21195_(MobEffect effect) {
        // The game first posts Forge's cancellable MobEffectEvent.Remove; here nothing can stop a
        // removal.
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        onEffectRemoved(removed);
        return true;
    }
    protected void onEffectUpdated(MobEffectInstance effect) {
        if (m_9236_().m_5776_()) return;
        effect.m_19544_().m_6386_(this, attributes, effect.m_19564_());
        effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
    }
    protected void onEffectRemoved(MobEffectInstance effect) {
        if (!m_9236_().m_5776_()) effect.m_19544_().m_6386_(this, attributes, effect.m_19564_());
    }
    protected void tickEffects() {
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(effect.m_19544_()) != effect) continue;
            // The game's callback updates the entity when a hidden effect takes over, and it posts
            // cancellable MobEffectEvent.Expired before removing; here the callback is empty and
            // no event is posted.
            if (!effect.tick(this, () -> {}) && !m_9236_().m_5776_()) {
                activeEffects.remove(effect.m_19544_());
                onEffectRemoved(effect);
            }
        }
    }
    /**
     * Always false here; the game lets undead mobs breathe under water.
     */
    public boolean m_6040_() { return false; }

    // Hurting and dying.
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (isInvulnerableTo(source) || m_9236_().m_5776_() || isDeadOrDying()) return false;
        if (source.m_269533_(DamageTypeTags.IS_FIRE) && m_21023_(MobEffects.f_19607_)) return false;
        boolean blocked = false;
        if (amount > 0.0F && isDamageSourceBlocked(source)) {
            ShieldBlockEvent ev = new ShieldBlockEvent(this, source, amount);
            if (!MinecraftForge.EVENT_BUS.post(ev)) {
                if (ev.shieldTakesDamage()) hurtCurrentlyUsedShield(ev.getBlockedDamage());
                amount -= ev.getBlockedDamage();
                if (!source.m_269533_(DamageTypeTags.f_268524_) && source.m_7640_() instanceof LivingEntity attacker)
                    attacker.knockback(0.5, m_20185_() - attacker.m_20185_(), m_20189_() - attacker.m_20189_());
                blocked = true;
            }
        }
        boolean fresh = true;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(source, amount);
            hurtTime = 10;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof Player) lastHurtByPlayerTime = 100;
        if (fresh) {
            if (blocked) m_9236_().m_7605_(this, (byte) 29);
            if (attacker != null && !source.m_269533_(DamageTypeTags.IS_EXPLOSION)) {
                double dx = attacker.m_20185_() - m_20185_(), dz = attacker.m_20189_() - m_20189_();
                while (dx * dx + dz * dz < 1.0E-4) { dx = (Math.random() - Math.random()) * 0.01; dz = (Math.random() - Math.random()) * 0.01; }
                knockback(0.4F, dx, dz);
            }
        }
        if (isDeadOrDying()) {
            SoundEvent death = m_5592_();
            // The game first tries a totem of undying, which can prevent the death; not modelled
            // here.
            if (fresh && death != null) m_5496_(death, 1.0F, 1.0F);
            die(source);
        } else if (fresh) {
            SoundEvent hurt = m_7975_(source);
            if (hurt != null) m_5496_(hurt, 1.0F, 1.0F);
        }
        return !blocked || amount > 0.0F;
    }
    /** LivingHurtEvent, absorption, LivingDamageEvent, then health (armour and resistance are not modelled). */
    protected void actuallyHurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0.0F) return;
        amount = hurt.getAmount();
        float afterAbsorb = Math.max(amount - absorption, 0.0F);
        setAbsorptionAmount(absorption - (amount - afterAbsorb));
        LivingDamageEvent damage = new LivingDamageEvent(this, source, afterAbsorb);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        if (damage.getAmount() != 0.0F) m_21153_(m_21223_() - damage.getAmount());
    }
    public void die(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || dead) return;
        dead = true;
        if (!m_9236_().m_5776_()) { dropAllDeathLoot(source); m_9236_().m_7605_(this, (byte) 3); }
        setPose(Pose.DYING);
    }
    protected void dropAllDeathLoot(DamageSource source) {
        // The game seeds the looting level from the attacker's Looting enchantment and also drops
        // the loot table and experience and posts LivingDropsEvent; none of that here.
        LootingLevelEvent looting = new LootingLevelEvent(this, source, 0);
        MinecraftForge.EVENT_BUS.post(looting);
        m_7472_(source, looting.getLootingLevel(), lastHurtByPlayerTime > 0);
    }
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}
    /**
     * The game falls back to the generic hurt and death sounds; null here means no sound is
     * played.
     */
    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
    @Nullable protected SoundEvent m_5592_() { return null; }
    public boolean m_6779_(LivingEntity target) {
        return !(target instanceof Player && m_9236_().m_46791_() == Difficulty.PEACEFUL) && target.m_6084_();
    }
    public boolean m_7327_(Entity target) { return false; }
    /** As the game: scaled by knockback resistance, away along (-x, -z), halving the old motion. */
    public void knockback(double strength, double x, double z) {
        // The game first posts Forge's cancellable LivingKnockBackEvent, which may change strength
        // and direction; no event here.
        strength *= 1.0 - m_21133_(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;
        double len = Math.sqrt(x * x + z * z);
        double kx = len < 1.0E-4 ? 0 : x / len * strength, kz = len < 1.0E-4 ? 0 : z / len * strength;
        Vec3 v = m_20184_();
        m_20256_(new Vec3(v.f_82479_ / 2.0 - kx, onGround() ? Math.min(0.4, v.f_82480_ / 2.0 + strength) : v.f_82480_, v.f_82481_ / 2.0 - kz));
    }
    public void m_147240_(double strength, double x, double z) { knockback(strength, x, z); }

    // Ticking.
    @Override
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.tick();
        updatingUsingItem();
        if (!m_9236_().m_5776_()) detectEquipmentUpdates();
        m_8107_();
    }
    /** As the game: a changed worn or held stack swaps its attribute modifiers on the entity. */
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.f_41583_), now = m_6844_(slot);
            // The game also posts Forge's LivingEquipmentChangeEvent for each changed slot; not
            // here.
            if (ItemStack.matches(old, now)) continue;
            if (!old.m_41619_()) old.getAttributeModifiers(slot).forEach((a, m) -> { AttributeInstance i = m_21051_(a); if (i != null) i.removeModifier(m); });
            if (!now.m_41619_()) now.getAttributeModifiers(slot).forEach((a, m) -> { AttributeInstance i = m_21051_(a); if (i != null) { i.removeModifier(m); i.m_22125_(m); } });
            lastEquipment.put(slot, now.m_41777_());
        }
    }
    @Override
    public void baseTick() {
        super.baseTick();
        if (m_6084_()) {
            if (m_20069_()) {
                if (!m_6040_() && !m_21023_(MobEffects.f_19608_)) {
                    m_20301_(m_20146_() - 1);
                    if (m_20146_() == -20) { m_20301_(0); m_6469_(m_269291_().drown(), 2.0F); }
                }
            } else if (m_20146_() < m_6062_()) m_20301_(Math.min(m_20146_() + 4, m_6062_()));
        }
        if (hurtTime > 0) --hurtTime;
        if (invulnerableTime > 0) --invulnerableTime;
        if (isDeadOrDying() && ++deathTime >= 20) m_146870_();
        if (lastHurtByPlayerTime > 0) --lastHurtByPlayerTime;
        tickEffects();
    }
    public void m_8107_() {
        if (jumping && onGround()) jumpFromGround();
        m_7023_(new Vec3(xxa, yya, zza));
    }
    protected void jumpFromGround() {
        MobEffectInstance jump = m_21124_(MobEffects.f_19603_);
        Vec3 v = m_20184_();
        // The game adds a forward push of 0.2 when sprinting and scales 0.42 by the block's jump
        // factor; neither here.
        m_20256_(new Vec3(v.f_82479_, 0.42F + (jump == null ? 0.0F : 0.1F * (jump.m_19564_() + 1)), v.f_82481_));
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    // Movement on the ground and in the air, gravity 0.08 (water, lava, elytra, levitation are not modelled; block friction is 0.6).
    public void m_7023_(Vec3 travel) {
        float friction = 0.6F;
        float drag = onGround() ? friction * 0.91F : 0.91F;
        Vec3 v = m_21074_(travel, friction);
        m_20256_(new Vec3(v.f_82479_ * drag, (v.f_82480_ - 0.08) * 0.98F, v.f_82481_ * drag));
    }
    public Vec3 m_21074_(Vec3 travel, float friction) {
        moveRelative(onGround() ? getSpeed() * (0.21600002F / (friction * friction * friction)) : 0.02F, travel);
        m_20256_(m_21297_(m_20184_()));
        move(MoverType.SELF, m_20184_());
        Vec3 v = m_20184_();
        if ((horizontalCollision || jumping) && m_6147_()) v = new Vec3(v.f_82479_, 0.2, v.f_82481_);
        return v;
    }
    private Vec3 m_21297_(Vec3 motion) {
        if (!m_6147_()) return motion;
        double x = Math.max(-0.15F, Math.min(0.15F, motion.f_82479_));
        double z = Math.max(-0.15F, Math.min(0.15F, motion.f_82481_));
        double y = Math.max(motion.f_82480_, -0.15F);
        if (y < 0.0 && m_6144_() && this instanceof Player) y = 0.0;
        return new Vec3(x, y, z);
    }
    /**
     * The game also counts an open trapdoor over a ladder and never lets spectators climb; only
     * the tag is checked here.
     */
    public boolean m_6147_() { return m_146900_().m_204336_(BlockTags.CLIMBABLE); }
    /**
     * The game returns a speed field set through setSpeed; this stub reads the attribute directly.
     */
    public float getSpeed() { return (float) m_21133_(Attributes.f_22279_); }
}
