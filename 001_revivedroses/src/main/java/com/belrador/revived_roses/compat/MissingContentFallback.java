/*
 * Keeps saved items and blocks whose ids are no longer registered from vanishing by swapping them
 * for the mod's missing-tile dirt placeholder. Item tags are rewritten before decoding, with the
 * whole saved tag kept in the placeholder's custom data. Single block states fall back through
 * readMissingBlockState, and chunks get unknown palette entries rewritten by position. When the
 * fallback is off or the placeholder is not yet bound, items and chunks come back unchanged and
 * block reading returns null. No method modifies the tag it receives.
 */
package com.belrador.revived_roses.compat;

import com.belrador.revived_roses.ModBlocks;
import com.belrador.revived_roses.ModItems;
import com.belrador.revived_roses.RevivedRosesConfig;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public final class MissingContentFallback {
    public static final String ORIGINAL_ITEM_NBT = "revived_roses:missing_content_original_item";

    public static boolean enabled() {
        // Before the common config is loaded the fallback counts as enabled, so data read that
        // early is still covered.
        return !RevivedRosesConfig.COMMON_SPEC.isLoaded()
                || RevivedRosesConfig.ENABLE_MISSING_CONTENT_FALLBACK.get();
    }

    public static CompoundTag replaceMissingItemData(final CompoundTag savedItem) {
        // A tag without "id" passes through; an empty compound therefore still decodes as an empty
        // stack.
        if (!enabled() || !ModItems.MISSING_TILE_DIRT_BLOCK.isBound() || !savedItem.contains("id")) {
            return savedItem;
        }
        final String idText = savedItem.getStringOr("id", "");
        if (idText.isBlank()) {
            return savedItem;
        }
        final var itemId = Identifier.tryParse(idText);
        // Ids that cannot be parsed and ids that are still registered both pass through untouched.
        if (itemId == null || BuiltInRegistries.ITEM.getOptional(itemId).isPresent()) {
            return savedItem;
        }
        // A missing count counts as 1, while zero or negative counts pass through so they still
        // decode as empty.
        final int count = savedItem.contains("count") ? savedItem.getIntOr("count", 0) : 1;
        if (count <= 0) {
            return savedItem;
        }
        final CompoundTag fallback = new CompoundTag();
        fallback.putString("id", BuiltInRegistries.ITEM.getKey(ModItems.MISSING_TILE_DIRT_BLOCK.get()).toString());
        // Count is capped at 99: 17 stays 17, and 150 becomes 99.
        fallback.putInt("count", Math.min(count, 99));
        final CompoundTag customData = new CompoundTag();
        // Keep every saved field, including components this version cannot decode.
        customData.put(ORIGINAL_ITEM_NBT, savedItem.copy());
        final CompoundTag components = new CompoundTag();
        // The copy goes under the vanilla custom_data component, so it travels with the
        // placeholder stack through later saves.
        components.put("minecraft:custom_data", customData);
        fallback.put("components", components);
        return fallback;
    }

    public static Codec<ItemStack> wrapItemCodec(final Codec<ItemStack> original) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<ItemStack, T>> decode(final DynamicOps<T> ops, final T input) {
                // Only compound inputs are examined; other input forms are passed on as they are.
                final Object replaced = input instanceof CompoundTag tag
                        ? replaceMissingItemData(tag) : input;
                // The identity check skips conversion when nothing changed; otherwise the NBT
                // replacement is converted into the ops' own format before the original codec
                // decodes it.
                final T decodedInput = replaced == input
                        ? input : NbtOps.INSTANCE.convertTo(ops, (CompoundTag) replaced);
                return original.decode(ops, decodedInput);
            }

            @Override
            public <T> DataResult<T> encode(final ItemStack input, final DynamicOps<T> ops, final T prefix) {
                // Encoding is left to the original codec, so a placeholder saves as itself
                // together with its custom data.
                return original.encode(input, ops, prefix);
            }
        };
    }

    public static BlockState readMissingBlockState(
            final HolderGetter<net.minecraft.world.level.block.Block> blockLookup,
            final CompoundTag blockData) {
        if (!enabled() || !ModBlocks.MISSING_TILE_DIRT_BLOCK.isBound()) {
            // Null means no substitution, and the caller's normal reading goes on.
            return null;
        }
        final Identifier id = savedBlockId(blockData);
        // A block counts as missing only if both the given lookup and the built-in registry lack
        // it.
        if (id == null || blockLookup.get(net.minecraft.resources.ResourceKey.create(
                Registries.BLOCK, id)).isPresent() || BuiltInRegistries.BLOCK.getOptional(id).isPresent()) {
            return null;
        }
        return ModBlocks.MISSING_TILE_DIRT_BLOCK.get().defaultBlockState();
    }

    public static CompoundTag replaceMissingChunkPalette(final CompoundTag chunk) {
        if (!enabled() || !ModBlocks.MISSING_TILE_DIRT_BLOCK.isBound()) {
            return chunk;
        }
        CompoundTag changed = null;
        // Absent keys give empty lists or compounds here, so a malformed chunk yields no entries
        // instead of failing.
        final ListTag sections = chunk.getListOrEmpty("sections");
        for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
            final ListTag palette = sections.getCompoundOrEmpty(sectionIndex)
                    .getCompoundOrEmpty("block_states").getListOrEmpty("palette");
            for (int paletteIndex = 0; paletteIndex < palette.size(); paletteIndex++) {
                final var state = palette.get(paletteIndex);
                final Identifier id = savedBlockId(state);
                if (id != null && BuiltInRegistries.BLOCK.getOptional(id).isEmpty()) {
                    // Only missing entries are replaced in place, so packed section data keeps its indices.
                    if (changed == null) {
                        // The chunk is copied only on the first hit, so a chunk without missing
                        // entries returns the same instance, which callers can test by identity.
                        changed = chunk.copy();
                    }
                    final String fallbackId = BuiltInRegistries.BLOCK.getKey(
                            ModBlocks.MISSING_TILE_DIRT_BLOCK.get()).toString();
                    // Keeps the entry's form: a string stays a string, and a compound becomes a
                    // compound with only a Name, as the game reads it, so its properties are dropped.
                    final net.minecraft.nbt.Tag replacement = state instanceof StringTag
                            ? StringTag.valueOf(fallbackId)
                            : new CompoundTag();
                    if (!(state instanceof StringTag)) {
                        ((CompoundTag) replacement).putString("Name", fallbackId);
                    }
                    // Finds the same section and palette inside the copy and replaces the entry at
                    // the same index.
                    changed.getListOrEmpty("sections").getCompoundOrEmpty(sectionIndex)
                            .getCompoundOrEmpty("block_states").getListOrEmpty("palette")
                            .set(paletteIndex, replacement);
                }
            }
        }
        return changed == null ? chunk : changed;
    }

    private static Identifier savedBlockId(final net.minecraft.nbt.Tag state) {
        final String id;
        if (state instanceof StringTag string) {
            id = string.asString().orElse("");
        } else if (state instanceof CompoundTag compound) {
            // "id" wins over "Name"; when neither is present the empty string leads to null below.
            id = compound.getStringOr("id", compound.getStringOr("Name", ""));
        } else {
            return null;
        }
        // Blank or unparseable ids give null, which every caller treats as not missing.
        return id.isBlank() ? null : Identifier.tryParse(id);
    }

    private MissingContentFallback() { }
}
