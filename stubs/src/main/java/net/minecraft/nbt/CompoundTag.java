// Stand-in for net.minecraft.nbt.CompoundTag: named NBT tags in insertion order, with Optional/default getters; equal by content.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class CompoundTag implements Tag {
    /**
     * Keeps insertion order, so keySet and written output follow it; Minecraft's compound is
     * backed by a hash map with no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value.copy()));
        return copy;
    }

    /**
     * Accepts a null value, unlike Minecraft, which throws on a null tag.
     */
    public Tag put(String key, Tag value) {
        return tags.put(key, value);
    }

    public void putString(String key, String value) {
        tags.put(key, StringTag.valueOf(value));
    }

    public void putByte(String key, byte value) {
        tags.put(key, ByteTag.valueOf(value));
    }

    public void putInt(String key, int value) {
        tags.put(key, IntTag.valueOf(value));
    }

    public void putLong(String key, long value) {
        tags.put(key, LongTag.valueOf(value));
    }

    public void putFloat(String key, float value) {
        tags.put(key, FloatTag.valueOf(value));
    }

    public void putDouble(String key, double value) {
        tags.put(key, DoubleTag.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, ByteTag.valueOf((byte) (value ? 1 : 0)));
    }

    public void putIntArray(String key, int[] value) {
        tags.put(key, new IntArrayTag(value));
    }

    public void putLongArray(String key, long[] value) {
        tags.put(key, new LongArrayTag(value));
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public Tag remove(String key) {
        return tags.remove(key);
    }

    public Set<String> keySet() {
        return tags.keySet();
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public CompoundTag merge(CompoundTag other) {
        other.tags.forEach((key, value) -> {
            if (value instanceof CompoundTag child && tags.get(key) instanceof CompoundTag own) {
                own.merge(child);
            } else {
                tags.put(key, value.copy());
            }
        });
        return this;
    }

    private Optional<Number> number(String key) {
        return tags.get(key) instanceof NumericTag number ? Optional.of(number.box()) : Optional.empty();
    }

    public byte getByteOr(String key, byte fallback) {
        return number(key).map(Number::byteValue).orElse(fallback);
    }

    public int getIntOr(String key, int fallback) {
        return number(key).map(Number::intValue).orElse(fallback);
    }

    public long getLongOr(String key, long fallback) {
        return number(key).map(Number::longValue).orElse(fallback);
    }

    public float getFloatOr(String key, float fallback) {
        return number(key).map(Number::floatValue).orElse(fallback);
    }

    public double getDoubleOr(String key, double fallback) {
        return number(key).map(Number::doubleValue).orElse(fallback);
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        return number(key).map(number -> number.byteValue() != 0).orElse(fallback);
    }

    public String getStringOr(String key, String fallback) {
        return tags.get(key) instanceof StringTag string ? string.value() : fallback;
    }

    public Optional<int[]> getIntArray(String key) {
        return tags.get(key) instanceof IntArrayTag array ? Optional.of(array.getAsArray()) : Optional.empty();
    }

    public Optional<long[]> getLongArray(String key) {
        return tags.get(key) instanceof LongArrayTag array ? Optional.of(array.getAsArray()) : Optional.empty();
    }

    public Optional<CompoundTag> getCompound(String key) {
        return tags.get(key) instanceof CompoundTag compound ? Optional.of(compound) : Optional.empty();
    }

    public CompoundTag getCompoundOrEmpty(String key) {
        return getCompound(key).orElseGet(CompoundTag::new);
    }

    public Optional<ListTag> getList(String key) {
        return tags.get(key) instanceof ListTag list ? Optional.of(list) : Optional.empty();
    }

    public ListTag getListOrEmpty(String key) {
        return getList(key).orElseGet(ListTag::new);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof CompoundTag compound && tags.equals(compound.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        // Keys are printed bare and values by their own toString, so the text is not Minecraft's
        // SNBT, which quotes keys that need it.
        tags.forEach((key, value) -> out.append(out.length() > 1 ? "," : "").append(key).append(':').append(value));
        return out.append('}').toString();
    }
}
