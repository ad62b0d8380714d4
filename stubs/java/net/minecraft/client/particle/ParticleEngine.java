// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

// Sprite sets are filled from assets/<ns>/particles/<path>.json on the class path, one sprite per texture entry.
public class ParticleEngine {
    public final Map<ResourceLocation, ParticleProvider<?>> providers = new HashMap<>();
    public final Map<ResourceLocation, MutableSpriteSet> spriteSets = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        // Textures are read once, when a type is registered; the game refills sprite sets from the
        // particle atlas on each resource reload.
        MutableSpriteSet set = spriteSets.computeIfAbsent(id, this::loadSprites);
        providers.put(id, registration.create(set));
    }

    private MutableSpriteSet loadSprites(ResourceLocation id) {
        MutableSpriteSet set = new MutableSpriteSet();
        String path = "assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (in != null) for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
                ResourceLocation t = new ResourceLocation(e.getAsString());
                set.sprites.add(new TextureAtlasSprite(TextureAtlas.f_118260_, new ResourceLocation(t.m_135827_(), "particle/" + t.m_135815_()), 0.0F, 1.0F, 0.0F, 1.0F));
            }
        } catch (Exception e) { throw new IllegalStateException("Bad particle definition " + path, e); }
        return set;
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<T> p = (ParticleProvider<T>) providers.get(ForgeRegistries.PARTICLE_TYPES.getKey(options.getType()));
        Particle particle = p == null ? null : p.createParticle(options, Minecraft.m_91087_().f_91073_, x, y, z, xd, yd, zd);
        if (particle != null) add(particle);
        return particle;
    }
    /**
     * Adds at once; the game queues new particles and adds them on its next tick, dropping the
     * oldest past a per-kind limit.
     */
    public void add(Particle particle) { particles.add(particle); }
    /**
     * Ticks every particle in one list; the game groups them by render type and also ticks
     * emitters.
     */
    public void tick() { new ArrayList<>(particles).forEach(Particle::m_5989_); particles.removeIf(p -> !p.isAlive()); }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> create(SpriteSet sprites); }

    public static class MutableSpriteSet implements SpriteSet {
        public final List<TextureAtlasSprite> sprites = new ArrayList<>();
        @Override public TextureAtlasSprite m_5819_(int age, int lifetime) { return sprites.get(age * (sprites.size() - 1) / lifetime); }
        @Override public TextureAtlasSprite get(RandomSource random) { return sprites.get(random.m_188503_(sprites.size())); }
    }
}
