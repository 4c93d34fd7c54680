/*
 * Checks that chunk and item data naming content that is no longer registered still loads. Seven
 * named scenarios run as game tests through GameTestRunner by id. One direct test builds a
 * serialized chunk section by hand, with a palette entry from an unknown namespace between stone
 * and dirt, then parses and reads it into a ProtoChunk and compares all 4096 positions.
 */
package com.belrador.revived_roses.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belrador.revived_roses.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.SimpleBitStorage;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.chunk.storage.RegionStorageInfo;
import net.minecraft.world.level.chunk.storage.SerializableChunkData;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class MissingContentFallbackTest {
    @ParameterizedTest
    @ValueSource(strings = {
            "unknownitemcomponentspreservedthroughcodecandreload",
            "unknownblocknbtandknowncontent",
            "mixedchunkpalettepreservesallpackedindices",
            "nativestringpalettepreservesairandallpackedindices",
            "realcodecchunkwithoutmissingblocksisuntouched",
            "disabledfallbackleavesvanillaloading",
            "removedblockentitiesarenotinvented"})
    void gameTestPasses(String test) {
        // Started in each test, as the class has no @BeforeAll to start it once.
        Launcher.start(false);
        // Ids are the lowercased scenario names under missingcontentfallbackgametests. A null
        // result is a pass; any other result is the failure text, which is reused as the assertion
        // message.
        String result = GameTestRunner.run(
                Identifier.fromNamespaceAndPath("revived_roses", "missingcontentfallbackgametests." + test));
        assertNull(result, result);
    }

    @Test
    void missingNamedPaletteEntryLoadsAsThePlaceholder() {
        Launcher.start(false);
        // Palette entry in the shape NbtUtils writes, a Name plus a Properties compound, but
        // naming a block that no registry knows.
        CompoundTag gone = new CompoundTag();
        gone.putString("Name", "gone_mod:ore");
        CompoundTag lit = new CompoundTag();
        lit.putString("lit", "true");
        gone.put("Properties", lit);
        ListTag palette = new ListTag();
        palette.add(NbtUtils.writeBlockState(Blocks.STONE.defaultBlockState()));
        palette.add(gone);
        palette.add(NbtUtils.writeBlockState(Blocks.DIRT.defaultBlockState()));
        // Four bits for each of the 4096 (16 x 16 x 16) positions of one section gives sixteen
        // entries per long and 256 longs. Filling with i % 3 gives 0, 1, 2, 0, ..., so all three
        // palette indices, the unknown one included, appear throughout the packed data and across
        // long boundaries.
        SimpleBitStorage storage = new SimpleBitStorage(4, 4096);
        for (int i = 0; i < 4096; i++) {
            storage.set(i, i % 3);
        }
        CompoundTag states = new CompoundTag();
        states.put("palette", palette);
        states.putLongArray("data", storage.getRaw());
        CompoundTag section = new CompoundTag();
        section.put("block_states", states);
        ListTag sections = new ListTag();
        sections.add(section);
        CompoundTag chunk = new CompoundTag();
        chunk.put("sections", sections);
        ServerLevel level = new ServerLevel();
        ProtoChunk loaded = SerializableChunkData.parse(level, level.palettedContainerFactory(), chunk).read(level,
                level.getPoiManager(), new RegionStorageInfo("test", level.dimension(), "chunk"), new ChunkPos(0, 0));
        // Index 1 must come back as the placeholder's default state, so the unknown block's lit
        // property must not be carried over.
        BlockState[] expected = {Blocks.STONE.defaultBlockState(),
                ModBlocks.MISSING_TILE_DIRT_BLOCK.get().defaultBlockState(), Blocks.DIRT.defaultBlockState()};
        for (int i = 0; i < 4096; i++) {
            // Unpacks the index y first, then z, then x. i & 15 is x, (i >> 4) & 15 is z (the
            // shift binds before &), and i >> 8 is y, so i = 273 gives x 1, z 1, y 1.
            assertEquals(expected[i % 3], loaded.getBlockState(new BlockPos(i & 15, i >> 8, i >> 4 & 15)), "index " + i);
        }
    }
}
