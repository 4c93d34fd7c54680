// Stand-in for net.minecraft.world.level.chunk.LevelChunkSection: one 16x16x16 cube of block states of a chunk.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps no block counts or biomes, unlike Minecraft's section.
 */
public class LevelChunkSection {
    private final PalettedContainer<BlockState> states;

    public LevelChunkSection(PalettedContainerFactory factory) {
        this(factory.createForBlockStates());
    }

    public LevelChunkSection(PalettedContainer<BlockState> states) {
        this.states = states;
    }

    public BlockState getBlockState(int x, int y, int z) {
        return states.get(x, y, z);
    }

    public BlockState setBlockState(int x, int y, int z, BlockState state) {
        return states.getAndSet(x, y, z, state);
    }
}
