// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable private final Entity causingEntity, directEntity;
    @Nullable private final Vec3 damageSourcePosition;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
        this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; this.damageSourcePosition = position;
    }
    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) { this(type, directEntity, causingEntity, null); }
    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null, null); }

    public Holder<DamageType> m_269150_() { return type; }
    public DamageType type() { return type.m_203334_(); }
    public String getMsgId() { return type().msgId(); }
    @Nullable public Entity m_7639_() { return causingEntity; }
    @Nullable public Entity m_7640_() { return directEntity; }
    @Nullable public Vec3 getSourcePosition() { return damageSourcePosition != null ? damageSourcePosition : directEntity != null ? directEntity.m_20182_() : null; }
    public boolean m_269533_(TagKey<DamageType> tag) { return tag.contains(type()); }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); }
    @Override public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
