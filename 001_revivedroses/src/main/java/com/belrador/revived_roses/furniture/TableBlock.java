/*
 * Gives a table block a fixed outline: a full-width top from 13 to 16 pixels on a 4 by 4 centre
 * leg from the floor up to the top. The shape is the same for every state.
 */
package com.belrador.revived_roses.furniture;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A table: a top 3/16 thick on a centre leg.
 */
public class TableBlock extends Block {
    /**
     * Shapes.or merges the two boxes into one shape, built once and shared by every table.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            Block.box(0.0D, 13.0D, 0.0D, 16.0D, 16.0D, 16.0D),
            Block.box(6.0D, 0.0D, 6.0D, 10.0D, 13.0D, 10.0D)
    );

    public TableBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
