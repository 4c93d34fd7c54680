// Stand-in for net.minecraft.world.level.chunk.PalettedContainerFactory: makes the block-state containers of chunk sections and knows the block lookup they decode with.
package net.minecraft.world.level.chunk;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class PalettedContainerFactory {
    private final HolderGetter<Block> blocks;

    private PalettedContainerFactory(HolderGetter<Block> blocks) {
        this.blocks = blocks;
    }

    public static PalettedContainerFactory create(RegistryAccess registries) {
        return new PalettedContainerFactory(registries.lookupOrThrow(Registries.BLOCK));
    }

    public HolderGetter<Block> blocks() {
        return blocks;
    }

    public PalettedContainer<BlockState> createForBlockStates() {
        return new PalettedContainer<>(Blocks.AIR.defaultBlockState());
    }
}
