// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.datafixers;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Stand-in: groups of record fields, built by RecordCodecBuilder.Instance.group. */
public interface Products {
    @SuppressWarnings("unchecked")
    private static <O, T> RecordCodecBuilder<O, T> of(RecordCodecBuilder<?, T> field) { return (RecordCodecBuilder<O, T>) field; }

    final class P1<F, T1> {
        private final RecordCodecBuilder<?, T1> t1;
        public P1(RecordCodecBuilder<?, T1> t1) { this.t1 = t1; }
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> function) {
            return instance.map(function, Products.<O, T1>of(t1));
        }
    }

    final class P2<F, T1, T2> {
        private final RecordCodecBuilder<?, T1> t1;
        private final RecordCodecBuilder<?, T2> t2;
        public P2(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2) { this.t1 = t1; this.t2 = t2; }
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, R> function) {
            return instance.ap(instance.map(a -> (Function<T2, R>) b -> function.apply(a, b), Products.<O, T1>of(t1)), Products.<O, T2>of(t2));
        }
    }
}
