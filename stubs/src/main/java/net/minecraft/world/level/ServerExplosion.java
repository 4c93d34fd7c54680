// Stand-in for net.minecraft.world.level.ServerExplosion: an explosion on the server (it breaks no blocks here).
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

/**
 * Unlike Minecraft's, this holds no level, centre or radius and explodes nothing.
 */
public class ServerExplosion implements Explosion {
    @Nullable
    private final Entity source;
    private final BlockInteraction blockInteraction;

    public ServerExplosion(@Nullable Entity source, BlockInteraction blockInteraction) {
        this.source = source;
        this.blockInteraction = blockInteraction;
    }

    @Override
    @Nullable
    public Entity getDirectSourceEntity() {
        return source;
    }

    @Override
    public BlockInteraction getBlockInteraction() {
        return blockInteraction;
    }
}
