// Stand-in for net.minecraft.client.renderer.blockentity.state.BedRenderState: what BedRenderer copied from a bed (plain state).
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockState;

public class BedRenderState {
    public BlockState blockState;
    public DyeColor color = DyeColor.WHITE;
    public Direction facing = Direction.SOUTH;
    public boolean isHead;
}
