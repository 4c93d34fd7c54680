package com.belrador.revived_roses.empty_flowers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

/**
 * Regrows an empty rose bush or empty peony into the full vanilla plant.
 */
public final class EmptyFlowerGrowth {
    /**
     * Accepts either half. Returns false, changing nothing, for any other block, so vanilla bone
     * meal runs.
     */
    public static boolean grow(Level level, BlockPos pos, BlockState state) {
        Block grown;
        if (state.getBlock() instanceof EmptyRoseBushBlock) {
            grown = Blocks.ROSE_BUSH;
        } else if (state.getBlock() instanceof EmptyPeonyBlock) {
            grown = Blocks.PEONY;
        } else {
            return false;
        }
        BlockPos lower = state.getValue(DoublePlantBlock.HALF) == DoubleBlockHalf.UPPER ? pos.below() : pos;
        level.setBlock(lower, grown.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER), 3);
        level.setBlock(lower.above(), grown.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER), 3);
        return true;
    }

    private EmptyFlowerGrowth() {
    }
}
