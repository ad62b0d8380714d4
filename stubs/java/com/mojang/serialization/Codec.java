// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.serialization;

import java.util.function.Supplier;

/** Stand-in: decoding only. */
public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() { @Override public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T in) { return ops.getBooleanValue(in); } };
    Codec<String> STRING = new Codec<>() { @Override public <T> DataResult<String> parse(DynamicOps<T> ops, T in) { return ops.getStringValue(in); } };

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() { @Override public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return DataResult.success(value.get()); } };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override public <T> DataResult<A> decode(DynamicOps<T> ops, T input) { return ops.get(input, name).flatMap(v -> self.parse(ops, v)); }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
                return ops.get(input, name).result().map(v -> self.parse(ops, v)).orElseGet(() -> DataResult.success(defaultValue));
            }
        };
    }
}
