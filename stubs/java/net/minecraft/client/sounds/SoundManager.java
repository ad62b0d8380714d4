// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.sounds;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    /** The events that the loaded sounds.json files define, with their "sounds" entries; the host fills it. */
    public static final Map<ResourceLocation, JsonArray> SOUNDS = new HashMap<>();
    public final SoundEngine soundEngine = new SoundEngine(this);

    /** Null for an event no sounds.json defines; a "type": "event" entry takes the sounds of the event it names. */
    public WeighedSoundEvents getSoundEvent(ResourceLocation location) {
        JsonArray entries = SOUNDS.get(location);
        if (entries == null) return null;
        WeighedSoundEvents events = new WeighedSoundEvents(location, null);
        for (JsonElement e : entries) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            ResourceLocation name = new ResourceLocation(e.isJsonObject() ? o.get("name").getAsString() : e.getAsString());
            if (!o.has("type") || !o.get("type").getAsString().equals("event")) { events.sounds.add(new Sound(name)); continue; }
            WeighedSoundEvents target = getSoundEvent(name);
            if (target != null) events.sounds.addAll(target.sounds);
        }
        return events;
    }
    public void play(SoundInstance sound) { soundEngine.play(sound); }
    public void tick(boolean paused) { soundEngine.tick(paused); }
    public boolean isActive(SoundInstance sound) { return soundEngine.isActive(sound); }
}
