// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** Stand-in: a value or an error message (no partial results). */
public final class DataResult<R> {
    private final R result;
    private final Supplier<String> error;

    private DataResult(R result, Supplier<String> error) { this.result = result; this.error = error; }
    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public Optional<R> result() { return error == null ? Optional.ofNullable(result) : Optional.empty(); }
    /**
     * allowPartial is ignored here: any error calls onError and then throws, while the game's
     * DataResult returns a present partial result when allowPartial is true.
     */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (error == null) return result;
        String message = error.get();
        onError.accept(message);
        throw new RuntimeException(message);
    }
    @SuppressWarnings("unchecked")
    public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return error == null ? success(f.apply(result)) : (DataResult<T>) this; }
    @SuppressWarnings("unchecked")
    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> f) { return error == null ? f.apply(result) : (DataResult<T>) this; }
    @Override public String toString() { return error == null ? "DataResult.Success[" + result + "]" : "DataResult.Error['" + error.get() + "']"; }
}
