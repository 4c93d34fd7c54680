/*
 * Gives a decorative block a fixed outline one pixel high across the whole cell. The same shape is
 * returned for every state and position.
 */
package com.belrador.revived_roses;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A flat gear lying on the block below, like a carpet.
 */
public class GearBlock extends Block {
    /**
     * Block.box works in sixteenths of a block, so this slab spans 0 to 1/16 in height over the
     * full 16 by 16 footprint.
     */
    private static final VoxelShape SHAPE = Block.box(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);

    public GearBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
