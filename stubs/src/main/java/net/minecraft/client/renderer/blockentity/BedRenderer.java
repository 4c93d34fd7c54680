// Stand-in for net.minecraft.client.renderer.blockentity.BedRenderer: copies a bed's block state, colour, facing and half into a BedRenderState; picks the sprite to draw with (no drawing).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.Sheets;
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
        state.color = ((BedBlock) blockState.getBlock()).getColor();
        state.facing = blockState.getValue(BedBlock.FACING);
        state.isHead = blockState.getValue(BedBlock.PART) == BedPart.HEAD;
    }

    /**
     * Vanilla submits the bed's head or foot model with this sprite for drawing; here the sprite
     * is looked up and then dropped.
     */
    public void submit(final BedRenderState state) {
        Sheets.getBedMaterial(state.color);
    }
}
