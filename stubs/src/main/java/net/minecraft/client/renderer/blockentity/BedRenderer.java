// Stand-in for net.minecraft.client.renderer.blockentity.BedRenderer: copies a bed's block state, facing and half into a BedRenderState (no drawing).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.blockentity.state.BedRenderState;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;

public class BedRenderer implements BlockEntityRenderer<BlockEntity, BedRenderState> {
    @Override
    public BedRenderState createRenderState() {
        return new BedRenderState();
    }

    @Override
    public void extractRenderState(final BlockEntity blockEntity, final BedRenderState state, final float partialTick) {
        final BlockState blockState = blockEntity.getBlockState();
        state.blockState = blockState;
        state.facing = blockState.getValue(BedBlock.FACING);
        state.isHead = blockState.getValue(BedBlock.PART) == BedPart.HEAD;
    }
}
