// Stand-in for net.minecraft.world.level.Explosion: an explosion: who caused it and what it does to blocks.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public interface Explosion {
    @Nullable
    Entity getDirectSourceEntity();

    BlockInteraction getBlockInteraction();

    enum BlockInteraction {
        KEEP,
        DESTROY_WITH_DECAY
    }
}
