// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

/** Java agent: applies the mod's mixins to classes as they load. */
public final class MixinAgent {
    /** Target class -> mixins applied to it, in order. */
    public static final Map<String, List<String>> APPLIED = Collections.synchronizedMap(new TreeMap<>());
    /** Classes whose transformation failed, with the error. */
    public static final Map<String, Throwable> FAILED = Collections.synchronizedMap(new TreeMap<>());
    private static final String[] SKIP = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.",
        "com.google.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.", "com.electronwill.", "it.unimi.",
        "org.joml.", "net.minecraftforge.fml.loading."};
    /** The mixin configs (their targets are known once the first class has loaded). */
    public static final List<IMixinConfig> CONFIGS = new ArrayList<>();
    private static IMixinTransformerFactory factory;

    private MixinAgent() {}

    /** Agent argument "server" runs the server side's mixins; anything else the client's (the integrated game). */
    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide("server".equalsIgnoreCase(args) ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
        // Like Forge, every mixin config the mod declares: here the *.mixins.json beside its META-INF/mods.toml.
        Path root = Paths.get(ClassLoader.getSystemResource("META-INF/mods.toml").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.list(root)) {
            files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".mixins.json")).sorted().forEach(Mixins::addConfiguration);
        }
        Mixins.getConfigs().forEach(c -> CONFIGS.add(c.getConfig()));
        Method go = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        go.setAccessible(true);
        go.invoke(null, MixinEnvironment.Phase.INIT);
        go.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || internalName == null) return null;
                String name = internalName.replace('/', '.');
                for (String s : SKIP) if (name.startsWith(s)) return null;
                try {
                    byte[] out = transformer.transformClassBytes(name, name, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    FAILED.put(name, t);
                    System.err.println("[MixinAgent] mixin failed on " + name + ": " + t);
                    return null;
                }
            }
        });
    }

    /** Reads class bytes as resources of the system class loader. */
    static ClassNode node(String name, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, flags);
            return node;
        }
    }

    /** The mixin service of this host. */
    public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IMixinAuditTrail {
        @Override public String getName() { return "Stand-in host"; }
        @Override public boolean isValid() { return true; }
        @Override public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory f) factory = f;
            super.offer(internal);
        }
        @Override public IClassProvider getClassProvider() { return this; }
        @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
        @Override public ITransformerProvider getTransformerProvider() { return null; }
        @Override public IClassTracker getClassTracker() { return null; }
        @Override public IMixinAuditTrail getAuditTrail() { return this; }
        @Override public Collection<String> getPlatformAgents() { return List.of(); }
        @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
        @Override public URL[] getClassPath() { return new URL[0]; }
        @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        /**
         * Classes are looked up in the system class loader, and the init flag is passed through;
         * Forge's service resolves them through ModLauncher's transforming class loader instead.
         */
        @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
        @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
        @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return node(name, 0); }
        /**
         * The transformers flag is ignored here, so these overloads return the class as it sits in
         * the class file; Forge's service can hand back bytes that have already been through
         * ModLauncher's transformers.
         */
        @Override public ClassNode getClassNode(String name, boolean transformers) throws ClassNotFoundException, IOException { return node(name, 0); }
        @Override public ClassNode getClassNode(String name, boolean transformers, int flags) throws ClassNotFoundException, IOException { return node(name, flags); }
        @Override public void onApply(String className, String mixinName) { APPLIED.computeIfAbsent(className, k -> new ArrayList<>()).add(mixinName.split(" ")[0]); }
        @Override public void onPostProcess(String className) {}
        @Override public void onGenerate(String className, String generatorName) {}
    }

    public static final class Bootstrap implements IMixinServiceBootstrap {
        @Override public String getName() { return "Stand-in host"; }
        @Override public String getServiceClassName() { return Service.class.getName(); }
        @Override public void bootstrap() {}
    }

    public static final class Properties implements IGlobalPropertyService {
        private final Map<String, Object> values = new HashMap<>();
        private record Key(String name) implements IPropertyKey {}
        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key) { return (T) values.get(((Key) key).name()); }
        @Override public void setProperty(IPropertyKey key, Object value) { values.put(((Key) key).name(), value); }
        @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T def) { return (T) values.getOrDefault(((Key) key).name(), def); }
        @Override public String getPropertyString(IPropertyKey key, String def) { Object v = values.get(((Key) key).name()); return v == null ? def : v.toString(); }
    }
}
