// Stand-in for net.minecraft.nbt.NbtOps: the DynamicOps of NBT tags; converts tags to and from any other ops.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    private NbtOps() {
    }

    @Override
    public Tag empty() {
        return EndTag.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <U> U convertTo(DynamicOps<U> outOps, Tag input) {
        if (outOps == this) {
            return (U) input;
        }
        return switch (input) {
            case EndTag end -> outOps.empty();
            case ByteTag value -> outOps.createByte(value.value());
            case ShortTag value -> outOps.createShort(value.value());
            case IntTag value -> outOps.createInt(value.value());
            case LongTag value -> outOps.createLong(value.value());
            case FloatTag value -> outOps.createFloat(value.value());
            case DoubleTag value -> outOps.createDouble(value.value());
            case StringTag value -> outOps.createString(value.value());
            case ByteArrayTag value -> outOps.createByteList(ByteBuffer.wrap(value.getAsArray().clone()));
            case IntArrayTag value -> outOps.createIntList(Arrays.stream(value.getAsArray()));
            case LongArrayTag value -> outOps.createLongList(Arrays.stream(value.getAsArray()));
            case ListTag list -> outOps.createList(list.stream().map(element -> convertTo(outOps, element)));
            case CompoundTag compound -> outOps.createMap(compound.keySet().stream()
                    .map(key -> Pair.of(outOps.createString(key), convertTo(outOps, compound.get(key)))));
            default -> throw new IllegalArgumentException("Unknown tag " + input);
        };
    }

    @Override
    public Tag createNumeric(Number value) {
        // This stub keeps the boxed type (Byte gives ByteTag, Integer gives IntTag, anything
        // unlisted a DoubleTag); the game's NbtOps makes a DoubleTag from every number here and
        // builds the narrower tags in createByte, createInt and the like.
        return switch (value) {
            case Byte number -> ByteTag.valueOf(number);
            case Short number -> ShortTag.valueOf(number);
            case Integer number -> IntTag.valueOf(number);
            case Long number -> LongTag.valueOf(number);
            case Float number -> FloatTag.valueOf(number);
            default -> DoubleTag.valueOf(value.doubleValue());
        };
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        return input instanceof NumericTag number ? DataResult.success(number.box()) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public Tag createString(String value) {
        return StringTag.valueOf(value);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag string ? DataResult.success(string.value()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public Tag createList(Stream<Tag> input) {
        ListTag list = new ListTag();
        input.forEach(list::add);
        return list;
    }

    @Override
    public DataResult<Stream<Tag>> getStream(Tag input) {
        return switch (input) {
            case ListTag list -> DataResult.success(list.stream());
            case ByteArrayTag array -> DataResult.success(IntStream.range(0, array.getAsArray().length).mapToObj(i -> ByteTag.valueOf(array.getAsArray()[i])));
            case IntArrayTag array -> DataResult.success(Arrays.stream(array.getAsArray()).mapToObj(IntTag::valueOf));
            case LongArrayTag array -> DataResult.success(Arrays.stream(array.getAsArray()).mapToObj(LongTag::valueOf));
            default -> DataResult.error(() -> "Not a list: " + input);
        };
    }

    @Override
    public Tag createByteList(ByteBuffer input) {
        byte[] data = new byte[input.remaining()];
        input.get(data);
        return new ByteArrayTag(data);
    }

    @Override
    public Tag createIntList(IntStream input) {
        return new IntArrayTag(input.toArray());
    }

    @Override
    public Tag createLongList(LongStream input) {
        return new LongArrayTag(input.toArray());
    }

    @Override
    public Tag createMap(Stream<Pair<Tag, Tag>> map) {
        CompoundTag compound = new CompoundTag();
        map.forEach(pair -> compound.put(pair.getFirst().asString().orElseThrow(
                () -> new IllegalArgumentException("Map key is not a string: " + pair.getFirst())), pair.getSecond()));
        return compound;
    }

    @Override
    public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag input) {
        return input instanceof CompoundTag compound
                ? DataResult.success(compound.keySet().stream().map(key -> Pair.of((Tag) StringTag.valueOf(key), compound.get(key))))
                : DataResult.error(() -> "Not a map: " + input);
    }

    @Override
    public String toString() {
        return "NBT";
    }
}
