// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

/** Stand-in: a record field (or a combination of fields) that decodes; no encoding. */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> decoder;

    private RecordCodecBuilder(MapCodec<F> decoder) { this.decoder = decoder; }

    /**
     * The getter is dropped here; the game keeps it to encode records.
     */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(codec); }
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { RecordCodecBuilder<O, O> b = builder.apply(new Instance<>()); return b.decoder; }

    public static final class Mu<O> {}

    public static final class Instance<O> {
        public <T1> Products.P1<Mu<O>, T1> group(RecordCodecBuilder<O, T1> t1) { return new Products.P1<>(t1); }
        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) { return new Products.P2<>(t1, t2); }

        public <T, R> RecordCodecBuilder<O, R> map(Function<? super T, ? extends R> f, RecordCodecBuilder<O, T> t) {
            return new RecordCodecBuilder<>(new MapCodec<R>() {
                @Override public <D> DataResult<R> decode(DynamicOps<D> ops, D input) { return t.decoder.decode(ops, input).map(f); }
            });
        }

        public <A, R> RecordCodecBuilder<O, R> ap(RecordCodecBuilder<O, Function<A, R>> func, RecordCodecBuilder<O, A> a) {
            return new RecordCodecBuilder<>(new MapCodec<R>() {
                @Override public <D> DataResult<R> decode(DynamicOps<D> ops, D input) {
                    return func.decoder.decode(ops, input).flatMap(f -> a.decoder.decode(ops, input).map(f));
                }
            });
        }
    }
}
