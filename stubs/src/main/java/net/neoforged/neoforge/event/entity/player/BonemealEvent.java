// Stand-in for net.neoforged.neoforge.event.entity.player.BonemealEvent: posted when bone meal is used on a block; a listener marks it successful when it grew something.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public class BonemealEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private boolean successful;

    public BonemealEvent(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }
}
