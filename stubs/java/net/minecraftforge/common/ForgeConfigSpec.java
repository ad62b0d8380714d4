// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Function;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /**
     * Stand-in for Forge's config tracker: reads the TOML file, puts each valid entry into its value and
     * rewrites the file with defaults for missing or invalid entries. Returns true when the file was written.
     */
    public boolean load(Path file) throws IOException {
        CommentedConfig read = null;
        // Reads the file once per call; Forge also watches the file, reloads it on change and
        // fires config events, which this does not.
        if (Files.exists(file)) try (Reader r = Files.newBufferedReader(file)) { read = new TomlParser().parse(r); }
        boolean dirty = read == null;
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> v : values) {
            Object raw = read == null ? null : read.get(v.path);
            dirty |= !v.accept(raw);
            out.set(v.path, v.get());
            if (!v.comment.isEmpty()) out.setComment(v.path, v.comment);
        }
        if (dirty) {
            if (file.getParent() != null) Files.createDirectories(file.getParent());
            try (Writer w = Files.newBufferedWriter(file)) { new TomlWriter().write(out, w); }
        }
        return dirty;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) { this.comment = " " + comment.replace("\n", "\n "); return this; }

        private <T, V extends ConfigValue<T>> V add(V value) { values.add(value); comment = ""; return value; }
        private static List<String> path(String path) { return List.of(path.split("\\.")); }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            Class<?> type = defaultValue.getClass();
            return add(new ConfigValue<T>(path(path), defaultValue, comment, raw -> type.isInstance(raw) ? raw : null));
        }
        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path(path), defaultValue, comment));
        }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path(path), defaultValue, range(min, max), min, max));
        }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(path), defaultValue, range(min, max), min, max));
        }
        private String range(Object min, Object max) { return (comment.isEmpty() ? "" : comment + "\n") + " Range: " + min + " ~ " + max; }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final String comment;
        private final T defaultValue;
        private final Function<Object, ?> check;
        private T value;

        ConfigValue(List<String> path, T defaultValue, String comment, Function<Object, ?> check) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.check = check;
        }

        /** The default until the config has loaded. */
        @Override public T get() { return value == null ? defaultValue : value; }

        @SuppressWarnings("unchecked")
        boolean accept(Object raw) {
            Object v = raw == null ? null : check.apply(raw);
            value = v == null ? defaultValue : (T) v;
            return v != null;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def, String comment) { super(path, def, comment, raw -> raw instanceof Boolean b ? b : null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int def, String comment, int min, int max) {
            super(path, def, comment, raw -> raw instanceof Integer || raw instanceof Long
                ? (((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max ? ((Number) raw).intValue() : null) : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double def, String comment, double min, double max) {
            super(path, def, comment, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }
}
