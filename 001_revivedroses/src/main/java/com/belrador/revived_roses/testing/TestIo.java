/*
 * Helpers that move data between game objects and NBT, using the registries of the test level or a
 * given lookup. save and load wrap a CompoundTag in value output and input views whose problem
 * reporter discards problems. parseItem decodes an item stack and returns EMPTY when decoding
 * fails, while saveItem throws when encoding fails.
 */
package com.belrador.revived_roses.testing;

import java.util.function.Consumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class TestIo {
    public static void save(Consumer<ValueOutput> writer, CompoundTag target, GameTestHelper helper) {
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, helper.getLevel().registryAccess());
        writer.accept(output);
        // merge adds the written keys into target rather than replacing it, so keys the writer did
        // not touch are kept.
        target.merge(output.buildResult());
    }

    public static void load(Consumer<ValueInput> reader, CompoundTag tag, GameTestHelper helper) {
        reader.accept(TagValueInput.create(ProblemReporter.DISCARDING, helper.getLevel().registryAccess(), tag));
    }

    public static ItemStack parseItem(HolderLookup.Provider lookup, Tag tag) {
        return ItemStack.CODEC.parse(lookup.createSerializationContext(NbtOps.INSTANCE), tag)
                .result()
                .orElse(ItemStack.EMPTY);
    }

    public static Tag saveItem(ItemStack stack, HolderLookup.Provider lookup) {
        return ItemStack.CODEC.encodeStart(lookup.createSerializationContext(NbtOps.INSTANCE), stack)
                .getOrThrow();
    }

    private TestIo() {
    }
}
