// Stand-in for net.minecraft.world.level.chunk.storage.SerializableChunkData: a saved chunk's sections parsed from NBT, readable into a ProtoChunk.
package net.minecraft.world.level.chunk.storage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.level.chunk.PalettedContainerFactory;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.chunk.UpgradeData;

public record SerializableChunkData(PalettedContainerFactory containerFactory, ChunkPos chunkPos, List<SectionData> sectionData) {
    public record SectionData(int y, LevelChunkSection chunkSection) {
    }

    /**
     * Reads only the position and each section's block palette and data, where the game also reads
     * biomes, light, status, heightmaps and entities from the saved chunk.
     */
    public static SerializableChunkData parse(LevelHeightAccessor level, PalettedContainerFactory containerFactory, CompoundTag chunk) {
        ChunkPos pos = new ChunkPos(chunk.getIntOr("xPos", 0), chunk.getIntOr("zPos", 0));
        List<SectionData> sections = new ArrayList<>();
        ListTag sectionTags = chunk.getListOrEmpty("sections");
        for (int i = 0; i < sectionTags.size(); i++) {
            CompoundTag section = sectionTags.getCompoundOrEmpty(i);
            CompoundTag states = section.getCompoundOrEmpty("block_states");
            List<BlockState> palette = new ArrayList<>();
            for (Tag entry : states.getListOrEmpty("palette")) {
                palette.add(readState(containerFactory, entry));
            }
            LevelChunkSection chunkSection = palette.isEmpty()
                    ? new LevelChunkSection(containerFactory)
                    : new LevelChunkSection(new PalettedContainer<>(palette, states.getLongArray("data").orElse(null)));
            sections.add(new SectionData(section.getByteOr("Y", (byte) 0), chunkSection));
        }
        return new SerializableChunkData(containerFactory, pos, sections);
    }

    private static BlockState readState(PalettedContainerFactory containerFactory, Tag entry) {
        CompoundTag state;
        if (entry instanceof CompoundTag compound) {
            state = compound;
        } else {
            state = new CompoundTag();
            if (entry instanceof StringTag name) {
                state.putString("Name", name.value());
            }
        }
        return NbtUtils.readBlockState(containerFactory.blocks(), state);
    }

    /**
     * Copies each non-air block one at a time into a fresh ProtoChunk, where the game gives the
     * chunk its parsed sections and other saved data directly.
     */
    public ProtoChunk read(ServerLevel level, PoiManager poiManager, RegionStorageInfo regionStorageInfo, ChunkPos pos) {
        ProtoChunk chunk = new ProtoChunk(pos, UpgradeData.EMPTY, level, containerFactory, null);
        for (SectionData section : sectionData) {
            for (int index = 0; index < 4096; index++) {
                int x = index & 15;
                int z = index >> 4 & 15;
                int y = index >> 8 & 15;
                BlockState state = section.chunkSection().getBlockState(x, y, z);
                if (!state.isAir()) {
                    chunk.setBlockState(new BlockPos(pos.getMinBlockX() + x, section.y() * 16 + y, pos.getMinBlockZ() + z), state, 0);
                }
            }
        }
        return chunk;
    }
}
