// Stand-in for net.minecraft.world.level.LevelAccessor: reads and writes a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    boolean destroyBlock(BlockPos pos, boolean drop);

    boolean addFreshEntity(Entity entity);

    RandomSource getRandom();

    long getGameTime();

    void levelEvent(int type, BlockPos pos, int data);
}
