// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.*;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.RegistryAccess;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.IModInfo;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.*;

/** The stand-in's loader: boots the mod found beside META-INF/mods.toml, once per JVM. */
public final class Host {
    private static final ClassLoader LOADER = Host.class.getClassLoader();
    private static final String[] HOLDERS = {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
        "net.minecraft.world.effect.MobEffects", "net.minecraft.world.item.alchemy.Potions", "net.minecraft.world.item.enchantment.Enchantments",
        "net.minecraft.world.entity.EntityType", "net.minecraft.sounds.SoundEvents", "net.minecraft.core.particles.ParticleTypes",
        "net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.world.inventory.MenuType"};
    // Minecraft's registration order; the other registries follow in the order they were made.
    private static final String[] ORDER = {"mob_effect", "block", "enchantment", "entity_type", "item", "potion", "particle_type",
        "block_entity_type", "menu", "creative_mode_tab"};
    private static final String[] CLIENT_EVENTS = {"net.minecraftforge.client.event.EntityRenderersEvent$RegisterRenderers",
        "net.minecraftforge.client.event.RegisterColorHandlersEvent$Item", "net.minecraftforge.client.event.EntityRenderersEvent$CreateSkullModels",
        "net.minecraftforge.client.event.RegisterParticleProvidersEvent"};

    private record Subscriber(String className, Mod.EventBusSubscriber.Bus bus, Set<Dist> sides) {}

    private static boolean common, client;
    private static Exception failure;
    private static MinecraftServer server;
    private static String modId, version, modClass;
    private static final List<Subscriber> subscribers = new ArrayList<>();
    private static final Set<Subscriber> registered = new HashSet<>();
    private static final Map<Path, Boolean> configFiles = new LinkedHashMap<>();
    private static final Set<String> missing = new TreeSet<>();

    private Host() {}

    /** Boots the mod once per JVM. A CLIENT boot (also after a server boot) adds the client subscribers and events. */
    public static synchronized void boot(Dist dist) {
        if (failure != null) throw new IllegalStateException("The host failed to boot the mod earlier", failure);
        try {
            if (!common) bootCommon(dist);
            if (dist == Dist.CLIENT && !client) bootClient();
        } catch (Exception e) {
            failure = e;
            throw new IllegalStateException("The host failed to boot the mod", e);
        }
    }

    /** The server of this game (made at boot). */
    public static MinecraftServer server() {
        if (server == null) throw new IllegalStateException("Host.boot has not run");
        return server;
    }

    private static IEventBus modBus() { return FMLJavaModLoadingContext.get().getModEventBus(); }

    private static void bootCommon(Dist dist) throws Exception {
        FMLEnvironment.dist = dist;
        URL toml = LOADER.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        Path root = path(toml).getParent().getParent();
        try (Reader r = Files.newBufferedReader(root.resolve("META-INF/mods.toml"))) {
            Config mod = new TomlParser().parse(r).<List<Config>>get("mods").get(0);
            modId = mod.get("modId");
            version = String.valueOf(mod.<Object>get("version"));
        }
        String id = modId, ver = version;
        ModList.get().add(new ModContainer(new IModInfo() {
            @Override public String getModId() { return id; }
            @Override public String getVersion() { return ver; }
        }));
        ModLoadingContext.get().activeModId = modId;
        // Load each mixin target now, so its mixins are applied before anything uses it.
        if (MixinAgent.CONFIGS.isEmpty()) System.err.println("[Host] no mixin config: run the JVM with -javaagent:<the host jar>");
        for (String target : mixinTargets()) Class.forName(target, false, LOADER);

        scan(root);
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class under " + root);
        Constructor<?> ctor = Class.forName(modClass, true, LOADER).getDeclaredConstructor();
        ctor.setAccessible(true);
        ctor.newInstance();
        register(dist);

        for (String holder : HOLDERS) Class.forName(holder, true, LOADER);
        List<ForgeRegistry<?>> registries = new ArrayList<>();
        for (String name : ORDER) registries.add(ForgeRegistries.registry(ResourceKey.m_135788_(new ResourceLocation(name))));
        for (ForgeRegistry<?> r : ForgeRegistries.all()) if (!registries.contains(r)) registries.add(r);
        for (ForgeRegistry<?> r : registries) modBus().post(new RegisterEvent(r.getRegistryKey(), r));

        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = Paths.get("config", config.getFileName()).toAbsolutePath();
            configFiles.put(file, config.getSpec().load(file));
            modBus().post(new ModConfigEvent.Loading(config));
        }
        loadData(root);

        postAndRun(new FMLCommonSetupEvent());
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        modBus().post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        server = new MinecraftServer();
        common = true;
    }

    private static void bootClient() throws Exception {
        FMLEnvironment.dist = Dist.CLIENT;
        register(Dist.CLIENT);
        postAndRun(new FMLClientSetupEvent());
        for (String name : CLIENT_EVENTS) modBus().post(clientEvent(name));
        client = true;
    }

    private static void register(Dist dist) throws ClassNotFoundException {
        for (Subscriber s : subscribers)
            if (s.sides().contains(dist) && registered.add(s)) s.bus().bus().get().register(Class.forName(s.className(), false, LOADER));
    }

    private static void postAndRun(ParallelDispatchEvent event) {
        modBus().post(event);
        event.runEnqueuedWork();
    }

    // Built with the public constructor taking the fewest arguments; each argument is the client's own
    // object of that type (a Minecraft getter or field), else a new one.
    private static Event clientEvent(String name) throws Exception {
        Constructor<?> best = null;
        for (Constructor<?> c : Class.forName(name, true, LOADER).getConstructors())
            if (best == null || c.getParameterCount() < best.getParameterCount()) best = c;
        if (best == null) throw new IllegalStateException(name + " has no public constructor");
        Object[] args = new Object[best.getParameterCount()];
        for (int i = 0; i < args.length; i++) args[i] = clientObject(best.getParameterTypes()[i]);
        return (Event) best.newInstance(args);
    }

    private static Object clientObject(Class<?> type) throws Exception {
        Class<?> mc = Class.forName("net.minecraft.client.Minecraft", true, LOADER);
        Object minecraft = null;
        for (Method m : mc.getMethods())
            if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0 && m.getReturnType() == mc) minecraft = m.invoke(null);
        for (Method m : mc.getMethods())
            if (!Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0 && m.getReturnType() == type) return m.invoke(minecraft);
        for (Field f : mc.getFields())
            if (!Modifier.isStatic(f.getModifiers()) && f.getType() == type) return f.get(minecraft);
        Constructor<?> c = type.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    private static Set<String> mixinTargets() {
        Set<String> targets = new TreeSet<>();
        MixinAgent.CONFIGS.forEach(c -> targets.addAll(c.getTargets()));
        return targets;
    }

    // Reads the class files' annotations with ASM, without loading the classes.
    private static void scan(Path root) throws IOException {
        List<Path> classes;
        try (Stream<Path> s = Files.walk(root)) { classes = s.filter(p -> p.toString().endsWith(".class")).sorted().toList(); }
        for (Path p : classes) {
            String[] found = new String[3];
            List<String> sides = new ArrayList<>();
            new ClassReader(Files.readAllBytes(p)).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                    if (desc.equals("Lnet/minecraftforge/fml/common/Mod;")) return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override public void visit(String n, Object v) { if (n.equals("value")) found[0] = (String) v; }
                    };
                    if (!desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) return null;
                    found[1] = "";
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override public void visit(String n, Object v) { if (n.equals("modid")) found[1] = (String) v; }
                        @Override public void visitEnum(String n, String d, String v) { if (n.equals("bus")) found[2] = v; }
                        @Override public AnnotationVisitor visitArray(String n) {
                            return !n.equals("value") ? null : new AnnotationVisitor(Opcodes.ASM9) {
                                @Override public void visitEnum(String n2, String d, String v) { sides.add(v); }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            String name = root.relativize(p).toString().replace('\\', '/').replace(".class", "").replace('/', '.');
            if (modId.equals(found[0])) modClass = name;
            if (found[1] != null && (found[1].isEmpty() || found[1].equals(modId))) {
                Set<Dist> on = EnumSet.noneOf(Dist.class);
                sides.forEach(v -> on.add(Dist.valueOf(v)));
                subscribers.add(new Subscriber(name, found[2] == null ? Mod.EventBusSubscriber.Bus.FORGE : Mod.EventBusSubscriber.Bus.valueOf(found[2]),
                    on.isEmpty() ? EnumSet.allOf(Dist.class) : on));
            }
        }
    }

    // The data packs: the stand-in's vanilla pack first, then the mod's own resources.
    private static void loadData(Path root) throws Exception {
        List<Path> packs = new ArrayList<>();
        for (URL u : Collections.list(LOADER.getResources("vanilla/data"))) packs.add(path(u).getParent());
        packs.add(root);
        Map<String, Map<ResourceLocation, List<JsonElement>>> tags = new TreeMap<>();
        Map<ResourceLocation, DamageType> damageTypes = new LinkedHashMap<>();
        List<String> modifiers = new ArrayList<>();
        Map<String, String> lang = new HashMap<>();
        for (Path pack : packs) {
            for (Path ns : dirs(pack.resolve("data"))) {
                String namespace = ns.getFileName().toString().replace("/", "");
                for (Path f : json(ns.resolve("tags"))) {
                    String rel = ns.resolve("tags").relativize(f).toString().replace('\\', '/');
                    String dir = rel.startsWith("worldgen/") ? rel.substring(0, rel.indexOf('/', 9)) : rel.substring(0, rel.indexOf('/'));
                    JsonObject o = read(f).getAsJsonObject();
                    List<JsonElement> entries = tags.computeIfAbsent(registryName(dir), k -> new TreeMap<>())
                        .computeIfAbsent(new ResourceLocation(namespace, rel.substring(dir.length() + 1, rel.length() - 5)), k -> new ArrayList<>());
                    if (o.has("replace") && o.get("replace").getAsBoolean()) entries.clear();
                    o.getAsJsonArray("values").forEach(entries::add);
                }
                for (Path f : json(ns.resolve("damage_type"))) {
                    JsonObject o = read(f).getAsJsonObject();
                    String rel = ns.resolve("damage_type").relativize(f).toString().replace('\\', '/');
                    // Only message_id and exhaustion are read from the file, while Minecraft's
                    // damage type codec also reads scaling and, when present, effects and
                    // death_message_type.
                    damageTypes.put(new ResourceLocation(namespace, rel.substring(0, rel.length() - 5)),
                        new DamageType(o.get("message_id").getAsString(), o.get("exhaustion").getAsFloat()));
                }
                Path glm = ns.resolve("loot_modifiers/global_loot_modifiers.json");
                if (namespace.equals("forge") && Files.exists(glm)) {
                    JsonObject o = read(glm).getAsJsonObject();
                    if (o.has("replace") && o.get("replace").getAsBoolean()) modifiers.clear();
                    o.getAsJsonArray("entries").forEach(e -> { if (!modifiers.contains(e.getAsString())) modifiers.add(e.getAsString()); });
                }
            }
            for (Path ns : dirs(pack.resolve("assets"))) {
                Path f = ns.resolve("lang/en_us.json");
                // Only en_us is read, on either side, while a Minecraft client also loads the
                // language chosen in its options over it.
                if (Files.exists(f)) read(f).getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                Path sounds = ns.resolve("sounds.json");
                // A later pack's list for the same sound event replaces the earlier one and the
                // replace flag is not read, whereas Minecraft adds the sounds of every pack
                // together unless an entry sets replace to true.
                if (Files.exists(sounds)) read(sounds).getAsJsonObject().entrySet().forEach(e -> SoundManager.SOUNDS.put(
                    new ResourceLocation(ns.getFileName().toString().replace("/", ""), e.getKey()), e.getValue().getAsJsonObject().getAsJsonArray("sounds")));
            }
        }
        ResourceKey<net.minecraft.core.Registry<DamageType>> damageKey = ResourceKey.m_135788_(new ResourceLocation("damage_type"));
        damageTypes.forEach((id, type) -> RegistryAccess.add(damageKey, id, type));
        tags.forEach((registry, byId) -> byId.keySet().forEach(id ->
            TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation(registry)), id).bind(resolve(registry, id, byId, damageTypes, new HashSet<>()))));
        if (!missing.isEmpty()) System.err.println("[Host] tag entries left out, not in the stand-in's registries: " + missing);
        for (String entry : modifiers) ForgeHooks.LOOT_MODIFIERS.add(lootModifier(packs, new ResourceLocation(entry)));
        Language.load(lang);
    }

    private static String registryName(String tagDir) {
        return switch (tagDir) {
            case "items" -> "item";
            case "blocks" -> "block";
            case "entity_types" -> "entity_type";
            case "fluids" -> "fluid";
            case "game_events" -> "game_event";
            default -> tagDir;
        };
    }

    private static Set<Object> resolve(String registry, ResourceLocation id, Map<ResourceLocation, List<JsonElement>> byId,
                                       Map<ResourceLocation, DamageType> damageTypes, Set<ResourceLocation> visiting) {
        if (!visiting.add(id)) throw new IllegalStateException("Tag cycle at #" + id);
        Set<Object> out = new LinkedHashSet<>();
        for (JsonElement e : byId.getOrDefault(id, List.of())) {
            String ref = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
            if (ref.startsWith("#")) {
                out.addAll(resolve(registry, new ResourceLocation(ref.substring(1)), byId, damageTypes, visiting));
                continue;
            }
            ResourceLocation rl = new ResourceLocation(ref);
            Object value = registry.equals("damage_type") ? damageTypes.get(rl) : lookup(registry, rl);
            // A required entry whose value is not found is only recorded in missing, and the tag
            // keeps its other entries, while Minecraft's tag loader leaves out the whole tag and
            // logs the missing references.
            if (value != null) out.add(value);
            else if (!e.isJsonObject() || !e.getAsJsonObject().has("required") || e.getAsJsonObject().get("required").getAsBoolean())
                missing.add(registry + ":" + rl);
        }
        visiting.remove(id);
        return out;
    }

    // An object of a registry the stand-in keeps, else the entry's key (biomes and other data registries).
    private static Object lookup(String registry, ResourceLocation id) {
        ResourceKey<net.minecraft.core.Registry<Object>> key = ResourceKey.m_135788_(new ResourceLocation(registry));
        for (ForgeRegistry<?> r : ForgeRegistries.all())
            if (r.getRegistryKey() == (Object) key && !r.getKeys().isEmpty()) return r.getValue(id);
        return ResourceKey.m_135785_(key, id);
    }

    private static IGlobalLootModifier lootModifier(List<Path> packs, ResourceLocation id) throws IOException {
        Path file = null;
        for (Path pack : packs) {
            Path f = pack.resolve("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json");
            if (Files.exists(f)) file = f;
        }
        if (file == null) throw new IllegalStateException("Missing global loot modifier " + id);
        JsonElement json = read(file);
        ResourceLocation type = new ResourceLocation(json.getAsJsonObject().get("type").getAsString());
        Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.registry(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(type);
        if (codec == null) throw new IllegalStateException("Unknown global loot modifier type " + type + " in " + id);
        return codec.parse(JsonOps.INSTANCE, json).getOrThrow(false, msg -> { throw new IllegalStateException("Global loot modifier " + id + ": " + msg); });
    }

    private static JsonElement read(Path f) throws IOException {
        try (Reader r = Files.newBufferedReader(f)) { return JsonParser.parseReader(r); }
    }

    private static List<Path> dirs(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(Files::isDirectory).sorted().toList(); }
    }

    private static List<Path> json(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".json")).sorted().toList(); }
    }

    private static Path path(URL url) throws Exception {
        URI uri = url.toURI();
        if (uri.getScheme().equals("jar")) {
            try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
        }
        return Paths.get(uri);
    }

    private static void printSubscribers(IEventBus bus) {
        ((EventBus) bus).subscribers.forEach(s -> System.out.println("  " + (s instanceof Class<?> c ? c : s.getClass()).getName()));
    }

    /** The start command: boots the mod (argument "client" for a client) and prints what loaded. */
    private static <T> List<String> ids(IForgeRegistry<T> registry, java.util.Collection<? extends T> values) {
        return values.stream().map(v -> String.valueOf(registry.getKey(v))).filter(k -> k.startsWith(modId + ":")).sorted().toList();
    }

    public static void main(String[] args) {
        boolean isClient = Arrays.asList(args).contains("client");
        boot(isClient ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        System.out.println("Mod: " + modId + " " + version + " (" + modClass + "), " + (isClient ? "client" : "dedicated server"));
        System.out.println("Mixins applied:");
        for (String target : mixinTargets())
            System.out.println("  " + target + " <- " + MixinAgent.APPLIED.getOrDefault(target, List.of("NOT APPLIED")));
        MixinAgent.FAILED.forEach((c, t) -> System.out.println("  FAILED on " + c + ": " + t));
        System.out.println("Registries (entries, of which " + modId + "):");
        for (ForgeRegistry<?> r : ForgeRegistries.all()) {
            List<String> own = r.getKeys().stream().filter(k -> k.m_135827_().equals(modId)).map(k -> k.m_135815_()).sorted().toList();
            System.out.printf("  %-45s %4d %4d %s%n", r.getRegistryName(), r.getKeys().size(), own.size(), own);
        }
        if (isClient) {
            System.out.println("Entity renderers: " + ids(ForgeRegistries.ENTITY_TYPES, EntityRenderers.PROVIDERS.keySet()));
            System.out.println("Block entity renderers: " + ids(ForgeRegistries.BLOCK_ENTITY_TYPES, BlockEntityRenderers.PROVIDERS.keySet()));
            System.out.println("Particle providers: " + Minecraft.m_91087_().particleEngine.providers.keySet().stream()
                .filter(k -> k.m_135827_().equals(modId)).map(Object::toString).sorted().toList());
        }
        System.out.println("Subscribers on the MOD bus:");
        printSubscribers(modBus());
        System.out.println("Subscribers on the FORGE bus:");
        printSubscribers(MinecraftForge.EVENT_BUS);
        configFiles.forEach((file, written) -> System.out.println("Config: " + file + (written ? " (written with defaults)" : " (read)")));
    }
}
