// Stand-in for com.mojang.serialization.MapCodec: encodes a value as named fields of a map; codec() makes it a Codec.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
    /**
     * Fields arrive as a map keyed by plain strings, not the library's MapLike and RecordBuilder,
     * so codec() fails decoding when any key is not a string.
     */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix);

    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                return DataResult.success(value);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix) {
                return DataResult.success(prefix);
            }
        };
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) {
                return self.decode(ops, input).map(to);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(S input, DynamicOps<T> ops, Map<String, T> prefix) {
                return self.encode(from.apply(input), ops, prefix);
            }
        };
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(stream -> {
                    Map<String, T> fields = new LinkedHashMap<>();
                    for (Pair<T, T> entry : stream.toList()) {
                        DataResult<String> key = ops.getStringValue(entry.getFirst());
                        if (key.isError()) {
                            return DataResult.error(key.error().orElseThrow().messageSupplier());
                        }
                        fields.put(key.getOrThrow(), entry.getSecond());
                    }
                    // The remainder returned is ops.empty(), unlike the library's map codec, which
                    // pairs the decoded value with the original input.
                    return self.decode(ops, fields).map(value -> Pair.of(value, ops.empty()));
                });
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return self.encode(input, ops, new LinkedHashMap<>()).flatMap(fields -> {
                    DataResult<T> result = DataResult.success(prefix.equals(ops.empty()) ? ops.emptyMap() : prefix);
                    for (Map.Entry<String, T> field : fields.entrySet()) {
                        result = result.flatMap(map -> ops.mergeToMap(map, ops.createString(field.getKey()), field.getValue()));
                    }
                    return result;
                });
            }
        };
    }
}
