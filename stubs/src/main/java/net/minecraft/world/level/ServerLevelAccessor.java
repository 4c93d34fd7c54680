// Stand-in for net.minecraft.world.level.ServerLevelAccessor: a level accessor on the server side.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel getLevel();

    DifficultyInstance getCurrentDifficultyAt(BlockPos pos);

    /**
     * Adds only the entity itself, not its passengers, unlike Minecraft.
     */
    default void addFreshEntityWithPassengers(Entity entity) {
        addFreshEntity(entity);
    }
}
