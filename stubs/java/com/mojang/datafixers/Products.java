// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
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

    final class P3<F, T1, T2, T3> {
        private final RecordCodecBuilder<?, T1> t1;
        private final RecordCodecBuilder<?, T2> t2;
        private final RecordCodecBuilder<?, T3> t3;
        public P3(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3) { this.t1 = t1; this.t2 = t2; this.t3 = t3; }
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, R> function) {
            return instance.ap(new P2<F, T1, T2>(t1, t2).apply(instance, (a, b) -> c -> function.apply(a, b, c)), Products.<O, T3>of(t3));
        }
    }

    final class P4<F, T1, T2, T3, T4> {
        private final RecordCodecBuilder<?, T1> t1;
        private final RecordCodecBuilder<?, T2> t2;
        private final RecordCodecBuilder<?, T3> t3;
        private final RecordCodecBuilder<?, T4> t4;
        public P4(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3, RecordCodecBuilder<?, T4> t4) { this.t1 = t1; this.t2 = t2; this.t3 = t3; this.t4 = t4; }
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function4<T1, T2, T3, T4, R> function) {
            return instance.ap(new P3<F, T1, T2, T3>(t1, t2, t3).apply(instance, (a, b, c) -> d -> function.apply(a, b, c, d)), Products.<O, T4>of(t4));
        }
    }
}
