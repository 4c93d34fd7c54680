// Stand-in for com.mojang.serialization.DynamicOps: builds and reads one data format (e.g. NBT) for codecs.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    <U> U convertTo(DynamicOps<U> outOps, T input);

    T createNumeric(Number value);

    DataResult<Number> getNumberValue(T input);

    T createString(String value);

    DataResult<String> getStringValue(T input);

    T createList(Stream<T> input);

    DataResult<Stream<T>> getStream(T input);

    T createMap(Stream<Pair<T, T>> map);

    DataResult<Stream<Pair<T, T>>> getMapValues(T input);

    default T emptyMap() {
        return createMap(Stream.empty());
    }

    default T emptyList() {
        return createList(Stream.empty());
    }

    default T createByte(byte value) {
        return createNumeric(value);
    }

    default T createShort(short value) {
        return createNumeric(value);
    }

    default T createInt(int value) {
        return createNumeric(value);
    }

    default T createLong(long value) {
        return createNumeric(value);
    }

    default T createFloat(float value) {
        return createNumeric(value);
    }

    default T createDouble(double value) {
        return createNumeric(value);
    }

    default T createBoolean(boolean value) {
        return createByte((byte) (value ? 1 : 0));
    }

    default DataResult<Boolean> getBooleanValue(T input) {
        return getNumberValue(input).map(number -> number.byteValue() != 0);
    }

    default T createByteList(ByteBuffer input) {
        Stream.Builder<T> out = Stream.builder();
        // This reads from the buffer's current position and moves it to the limit, unlike the
        // library's default, which reads indexes 0 to capacity without moving the position.
        while (input.hasRemaining()) {
            out.add(createByte(input.get()));
        }
        return createList(out.build());
    }

    default T createIntList(IntStream input) {
        return createList(input.mapToObj(this::createInt));
    }

    default T createLongList(LongStream input) {
        return createList(input.mapToObj(this::createLong));
    }

    default DataResult<T> mergeToMap(T map, T key, T value) {
        if (map.equals(empty())) {
            return DataResult.success(createMap(Stream.of(Pair.of(key, value))));
        }
        return getMapValues(map).map(stream -> {
            Map<T, T> entries = new LinkedHashMap<>();
            stream.forEach(pair -> entries.put(pair.getFirst(), pair.getSecond()));
            entries.put(key, value);
            return createMap(entries.entrySet().stream().map(entry -> Pair.of(entry.getKey(), entry.getValue())));
        });
    }
}
