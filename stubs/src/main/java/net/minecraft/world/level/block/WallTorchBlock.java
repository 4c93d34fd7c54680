// Stand-in for net.minecraft.world.level.block.WallTorchBlock: a torch on a wall, facing away from it.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class WallTorchBlock extends Block {
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

    public WallTorchBlock(Properties properties) {
        super(properties);
    }

    /**
     * Unlike Minecraft's, there is no survival check, so this torch needs no wall.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }
}
