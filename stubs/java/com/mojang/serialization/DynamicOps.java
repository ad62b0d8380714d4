// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.serialization;

import java.util.stream.Stream;

/** Stand-in: the reading half of the game's DynamicOps. */
public interface DynamicOps<T> {
    T empty();
    DataResult<Boolean> getBooleanValue(T input);
    DataResult<Number> getNumberValue(T input);
    DataResult<String> getStringValue(T input);
    DataResult<Stream<T>> getStream(T input);
    DataResult<T> get(T input, String key);
}
