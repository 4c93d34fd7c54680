// Stand-in for net.minecraft.world.level.storage.TagValueOutput: a ValueOutput writing into a CompoundTag (codecs through the registries' ops).
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;

public final class TagValueOutput implements ValueOutput {
    private final DynamicOps<Tag> ops;
    private final CompoundTag output = new CompoundTag();

    private TagValueOutput(DynamicOps<Tag> ops) {
        this.ops = ops;
    }

    public static TagValueOutput createWithContext(ProblemReporter problemReporter, HolderLookup.Provider lookup) {
        return new TagValueOutput(lookup.createSerializationContext(NbtOps.INSTANCE));
    }

    public CompoundTag buildResult() {
        return output;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        output.putBoolean(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        output.putInt(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        output.putLong(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        output.putFloat(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        output.putDouble(key, value);
    }

    @Override
    public void putString(String key, String value) {
        output.putString(key, value);
    }

    @Override
    public <T> void store(String key, Codec<T> codec, T value) {
        // A value that fails to encode silently skips its key; the game's class also reports the
        // failure to its problem reporter, which this stub ignores.
        codec.encodeStart(ops, value).result().ifPresent(tag -> output.put(key, tag));
    }
}
