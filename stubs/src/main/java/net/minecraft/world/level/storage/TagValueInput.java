// Stand-in for net.minecraft.world.level.storage.TagValueInput: a ValueInput reading a CompoundTag (codecs through the registries' ops).
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;

public final class TagValueInput implements ValueInput {
    private final DynamicOps<Tag> ops;
    private final CompoundTag input;

    private TagValueInput(DynamicOps<Tag> ops, CompoundTag input) {
        this.ops = ops;
        this.input = input;
    }

    /**
     * The problem reporter is ignored, so a value that fails to parse in read just gives an empty
     * Optional; the game's class also reports the failure.
     */
    public static ValueInput create(ProblemReporter problemReporter, HolderLookup.Provider lookup, CompoundTag input) {
        return new TagValueInput(lookup.createSerializationContext(NbtOps.INSTANCE), input);
    }

    @Override
    public boolean getBooleanOr(String key, boolean fallback) {
        return input.getBooleanOr(key, fallback);
    }

    @Override
    public int getIntOr(String key, int fallback) {
        return input.getIntOr(key, fallback);
    }

    @Override
    public long getLongOr(String key, long fallback) {
        return input.getLongOr(key, fallback);
    }

    @Override
    public float getFloatOr(String key, float fallback) {
        return input.getFloatOr(key, fallback);
    }

    @Override
    public double getDoubleOr(String key, double fallback) {
        return input.getDoubleOr(key, fallback);
    }

    @Override
    public String getStringOr(String key, String fallback) {
        return input.getStringOr(key, fallback);
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        Tag tag = input.get(key);
        return tag == null ? Optional.empty() : codec.parse(ops, tag).result();
    }
}
