/*
 * Game tests for the missing-content fallback, each run in an empty template and calling succeed()
 * once its assertions pass. They build raw NBT around an id the tests expect to be unregistered.
 * That NBT goes through the real item codec, NbtUtils block reading and full chunk
 * deserialization. The tests check that missing content becomes the placeholder, that known, empty
 * and absent entries load as before, and that source tags stay unmutated. Another test turns the
 * config off and expects vanilla behaviour. The chunk tests pack an 18-entry palette so any shift
 * in entry positions shows up as a wrong block.
 */
package com.belrador.revived_roses.compat;

import com.belrador.revived_roses.ModBlocks;
import com.belrador.revived_roses.ModItems;
import com.belrador.revived_roses.RevivedRosesConfig;
import com.belrador.revived_roses.testing.GameTest;
import com.belrador.revived_roses.testing.TestIo;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.util.SimpleBitStorage;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.chunk.storage.SerializableChunkData;

public final class MissingContentFallbackGameTests {
    /**
     * Used as an id that every test expects no registry to contain.
     */
    private static final String REMOVED = "revived_roses_missing_test:removed_block";

    @GameTest(template = "test_empty")
    public static void unknownItemComponentsPreservedThroughCodecAndReload(GameTestHelper helper) {
        final CompoundTag source = item(REMOVED, 17);
        final CompoundTag unknownComponents = new CompoundTag();
        unknownComponents.putString("removed_mod:unknown_component", "preserve without decoding");
        source.put("components", unknownComponents);
        // The snapshot is compared later both with the preserved copy and with the source, to
        // detect mutation.
        final CompoundTag before = source.copy();

        // Registry-aware ops give decoding access to the level's registries.
        final RegistryOps<net.minecraft.nbt.Tag> registryOps = helper.getLevel().registryAccess()
                .createSerializationContext(NbtOps.INSTANCE);
        final ItemStack decoded = ItemStack.CODEC.parse(registryOps, source).getOrThrow();
        helper.assertTrue(decoded.is(ModItems.MISSING_TILE_DIRT_BLOCK.get()) && decoded.getCount() == 17,
                "Missing item not substituted");
        // The stored copy must equal the full source, including the component nothing can decode.
        helper.assertTrue(decoded.get(DataComponents.CUSTOM_DATA).copyTag()
                .getCompoundOrEmpty(MissingContentFallback.ORIGINAL_ITEM_NBT).equals(before),
                "Original components lost");

        // A save-and-parse round trip must keep the same item, components and count; 17 is below
        // the cap of 99.
        final ItemStack reloaded = TestIo.parseItem(helper.getLevel().registryAccess(),
                TestIo.saveItem(decoded, helper.getLevel().registryAccess()));
        helper.assertTrue(ItemStack.isSameItemSameComponents(decoded, reloaded)
                && reloaded.getCount() == 17, "Reload changed provenance");
        helper.assertTrue(source.equals(before), "Original NBT mutated");
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void unknownBlockNbtAndKnownContent(GameTestHelper helper) {
        final CompoundTag missing = state(REMOVED);
        final CompoundTag before = missing.copy();
        // The unregistered Name is expected to read as the placeholder.
        helper.assertTrue(NbtUtils.readBlockState(BuiltInRegistries.BLOCK, missing)
                .is(ModBlocks.MISSING_TILE_DIRT_BLOCK.get()), "Missing block NBT not substituted");
        helper.assertTrue(missing.equals(before), "Original block NBT mutated");
        helper.assertTrue(NbtUtils.readBlockState(BuiltInRegistries.BLOCK, state("minecraft:stone")).is(Blocks.STONE),
                "Known block changed");
        helper.assertTrue(TestIo.parseItem(helper.getLevel().registryAccess(),
                item("minecraft:stone", 3)).is(Items.STONE), "Known item changed");
        // Count 0 is left alone by the fallback, so parsing still gives an empty stack.
        helper.assertTrue(TestIo.parseItem(helper.getLevel().registryAccess(),
                item(REMOVED, 0)).isEmpty(), "Empty item changed");
        // With no id at all nothing is replaced, and the result stays empty.
        helper.assertTrue(TestIo.parseItem(helper.getLevel().registryAccess(),
                new CompoundTag()).isEmpty(), "Absent ID changed");
        // A currently legitimate crafted placeholder must not acquire removed-item provenance.
        final ItemStack placeholder = new ItemStack(ModItems.MISSING_TILE_DIRT_BLOCK.get());
        // A placeholder saved normally has a registered id, so reloading must not add custom data
        // to it.
        final ItemStack reloaded = TestIo.parseItem(helper.getLevel().registryAccess(),
                TestIo.saveItem(placeholder, helper.getLevel().registryAccess()));
        helper.assertTrue(!reloaded.has(DataComponents.CUSTOM_DATA), "Regular placeholder acquired provenance");
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void mixedChunkPalettePreservesAllPackedIndices(GameTestHelper helper) {
        checkMixedChunkPalette(helper, false);
    }

    @GameTest(template = "test_empty")
    public static void nativeStringPalettePreservesAirAndAllPackedIndices(GameTestHelper helper) {
        checkMixedChunkPalette(helper, true);
    }

    private static void checkMixedChunkPalette(final GameTestHelper helper, final boolean nativeStringPalette) {
        // The 16 known blocks fill the 16 non-missing palette slots in order, ending with air.
        final net.minecraft.world.level.block.Block[] expected = {
                Blocks.STONE, Blocks.GRANITE, Blocks.DIORITE, Blocks.ANDESITE, Blocks.COBBLESTONE,
                Blocks.DIRT, Blocks.GRAVEL, Blocks.SAND, Blocks.SANDSTONE, Blocks.BRICKS,
                Blocks.OBSIDIAN, Blocks.GLASS, Blocks.OAK_PLANKS, Blocks.SPRUCE_PLANKS,
                Blocks.NETHERRACK, Blocks.AIR
        };
        // Eighteen palette entries need 5 bits per index, since 4 bits address only 16.
        final net.minecraft.world.level.block.Block[] blocks = new net.minecraft.world.level.block.Block[18];
        final ListTag palette = new ListTag();
        int known = 0;
        for (int i = 0; i < blocks.length; i++) {
            // Slots 1 and 9 hold unknown ids; for example i = 10 takes expected[8], sandstone, and
            // i = 17 takes air.
            if (i == 1 || i == 9) {
                final String id = i == 1 ? REMOVED : "minecraft:future_unknown_block";
                // Unknown entries are written as bare strings or as Name compounds depending on
                // the mode. Known entries come from BlockState.CODEC in one mode and from
                // NbtUtils.writeBlockState in the other.
                palette.add(nativeStringPalette ? StringTag.valueOf(id) : state(id));
                blocks[i] = ModBlocks.MISSING_TILE_DIRT_BLOCK.get();
            } else {
                blocks[i] = expected[known++];
                palette.add(nativeStringPalette
                        ? BlockState.CODEC.encodeStart(NbtOps.INSTANCE, blocks[i].defaultBlockState()).getOrThrow()
                        : NbtUtils.writeBlockState(blocks[i].defaultBlockState()));
            }
        }
        // One section holds 16×16×16 = 4096 positions at 5 bits each.
        final SimpleBitStorage storage = new SimpleBitStorage(5, 4096);
        for (int i = 0; i < 4096; i++) {
            // i % 18 cycles through every palette index; for example position 19 points at index
            // 1, a missing slot.
            storage.set(i, i % 18);
        }
        final CompoundTag section = new CompoundTag();
        final CompoundTag states = new CompoundTag();
        states.put("palette", palette);
        states.putLongArray("data", storage.getRaw());
        section.putByte("Y", (byte) 0);
        section.put("block_states", states);
        final ListTag sections = new ListTag();
        sections.add(section);
        final CompoundTag chunk = new CompoundTag();
        final ChunkPos sourcePos = ChunkPos.containing(helper.absolutePos(BlockPos.ZERO));
        chunk.putInt("xPos", sourcePos.x());
        chunk.putInt("zPos", sourcePos.z());
        chunk.putString("Status", "minecraft:empty");
        chunk.put("sections", sections);
        final CompoundTag before = chunk.copy();
        // Goes through the game's full chunk parse and read, so the test expects the fallback to
        // apply on that path.
        final ProtoChunk decoded = SerializableChunkData.parse(helper.getLevel(),
                helper.getLevel().palettedContainerFactory(), chunk)
                .read(helper.getLevel(), helper.getLevel().getPoiManager(),
                        new net.minecraft.world.level.chunk.storage.RegionStorageInfo(
                                "gametest", helper.getLevel().dimension(), "chunk"), sourcePos);
        for (int i = 0; i < 4096; i++) {
            // Position i decodes as x = i & 15, z = (i >> 4) & 15, y = (i >> 8) & 15; for example
            // 273 gives x 1, z 1, y 1.
            final BlockPos pos = new BlockPos(sourcePos.getMinBlockX() + (i & 15),
                    i >> 8 & 15, sourcePos.getMinBlockZ() + (i >> 4 & 15));
            // Each position must hold block i % 18. If an entry were dropped instead of replaced,
            // every later index would point at the wrong block.
            helper.assertTrue(decoded.getBlockState(pos).equals(blocks[i % 18].defaultBlockState()),
                    "Packed palette index shifted: " + i);
        }
        helper.assertTrue(chunk.equals(before), "Source chunk NBT mutated");
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void realCodecChunkWithoutMissingBlocksIsUntouched(GameTestHelper helper) {
        // Stairs facing west add an entry with properties, checking that entries with properties
        // are not taken as missing.
        final BlockState complexVanillaState =
                Blocks.OAK_STAIRS.defaultBlockState()
                        .setValue(net.minecraft.world.level.block.StairBlock.FACING, net.minecraft.core.Direction.WEST);
        final ListTag palette = new ListTag();
        for (BlockState state : new BlockState[] {
                Blocks.AIR.defaultBlockState(),
                Blocks.STONE.defaultBlockState(),
                Blocks.BREWING_STAND.defaultBlockState(),
                complexVanillaState }) {
            palette.add(BlockState.CODEC
                    .encodeStart(NbtOps.INSTANCE, state).getOrThrow());
        }

        final CompoundTag states = new CompoundTag();
        states.put("palette", palette);
        final CompoundTag section = new CompoundTag();
        section.put("block_states", states);
        final ListTag sections = new ListTag();
        sections.add(section);
        final CompoundTag chunk = new CompoundTag();
        chunk.put("sections", sections);

        // Identity shows that no copy was made, so nothing was replaced.
        helper.assertTrue(MissingContentFallback.replaceMissingChunkPalette(chunk) == chunk,
                "Valid native string/compound palette was modified");
        // An empty compound has no id and must give null, meaning no substitution.
        helper.assertTrue(MissingContentFallback.readMissingBlockState(BuiltInRegistries.BLOCK,
                new CompoundTag()) == null,
                "Absent block ID was mistaken for missing content");
        final CompoundTag absentItem = item("", 1);
        // An empty id is blank, so the tag comes back unchanged with its empty id.
        helper.assertTrue(MissingContentFallback.replaceMissingItemData(absentItem).getStringOr("id", "invalid").isEmpty(),
                "Empty item ID was substituted");
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void disabledFallbackLeavesVanillaLoading(GameTestHelper helper) {
        // The config value is global; the finally block restores it so later tests see the
        // original setting.
        final boolean previous = RevivedRosesConfig.ENABLE_MISSING_CONTENT_FALLBACK.get();
        try {
            RevivedRosesConfig.ENABLE_MISSING_CONTENT_FALLBACK.set(false);
            final CompoundTag raw = item(REMOVED, 3);
            helper.assertTrue(MissingContentFallback.replaceMissingItemData(raw) == raw,
                    "Disabled fallback changed item NBT");
            helper.assertTrue(TestIo.parseItem(helper.getLevel().registryAccess(), raw).isEmpty(),
                    "Disabled item substitution still active");
            // With the fallback off, an unknown Name is expected to read as air.
            helper.assertTrue(NbtUtils.readBlockState(BuiltInRegistries.BLOCK, state(REMOVED)).isAir(),
                    "Disabled block substitution still active");
        } finally {
            RevivedRosesConfig.ENABLE_MISSING_CONTENT_FALLBACK.set(previous);
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void removedBlockEntitiesAreNotInvented(GameTestHelper helper) {
        final CompoundTag removedEntity = new CompoundTag();
        removedEntity.putString("id", "removed_mod:removed_chest");
        removedEntity.put("Items", new ListTag());
        // No block entity may be created for an unregistered block-entity id, even when placed on
        // the placeholder.
        helper.assertTrue(BlockEntity.loadStatic(BlockPos.ZERO,
                ModBlocks.MISSING_TILE_DIRT_BLOCK.get().defaultBlockState(), removedEntity,
                helper.getLevel().registryAccess()) == null, "Unknown block entity not safely skipped");
        // The placeholder itself must carry no block entity, so no inventory can be attached to
        // it.
        helper.assertTrue(!ModBlocks.MISSING_TILE_DIRT_BLOCK.get().defaultBlockState().hasBlockEntity(),
                "Placeholder gained an inventory");
        helper.succeed();
    }

    /**
     * Builds a minimal saved item tag holding only id and count.
     */
    private static CompoundTag item(final String id, final int count) {
        final CompoundTag tag = new CompoundTag();
        tag.putString("id", id);
        tag.putInt("count", count);
        return tag;
    }

    /**
     * These entries use "Name", as the game reads block states; savedBlockId also accepts "id".
     */
    private static CompoundTag state(final String id) {
        final CompoundTag tag = new CompoundTag();
        tag.putString("Name", id);
        return tag;
    }

    private MissingContentFallbackGameTests() { }
}
