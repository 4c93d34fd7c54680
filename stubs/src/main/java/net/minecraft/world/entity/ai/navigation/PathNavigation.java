// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation: keeps a mob's current destination as a one-node path (no pathfinding).
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    @Nullable
    protected Path path;
    protected double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /**
     * Always succeeds with a one-block path; vanilla searches for a path and returns false when
     * none is found.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        path = new Path(new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
        speedModifier = speed;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    @Nullable
    public Path getPath() {
        return path;
    }

    public boolean isDone() {
        return path == null || path.isDone();
    }

    public void stop() {
        path = null;
    }

    public void tick() {
        if (path != null && mob.blockPosition().equals(path.getTarget())) {
            path.advance();
        }
    }
}
