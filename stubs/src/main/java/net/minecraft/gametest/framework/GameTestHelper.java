// Stand-in for net.minecraft.gametest.framework.GameTestHelper: a test's view of its area (origin-relative positions) and its pass/fail state.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    private final List<Runnable> successChecks = new ArrayList<>();
    private final List<Delayed> delayed = new ArrayList<>();
    private long tick;
    private boolean succeeded;
    @Nullable
    private String lastCheckFailure;

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new GameTestAssertException(message);
        }
    }

    public void succeed() {
        succeeded = true;
    }

    public void succeedWhen(Runnable check) {
        successChecks.add(check);
    }

    public void runAfterDelay(long ticks, Runnable task) {
        delayed.add(new Delayed(tick + ticks, task));
    }

    public BlockPos absolutePos(BlockPos pos) {
        // Positions are only shifted by the origin, here and in absoluteVec; the game's helper
        // also turns them by the test's rotation about the origin.
        return pos.offset(origin.getX(), origin.getY(), origin.getZ());
    }

    public Vec3 absoluteVec(Vec3 pos) {
        return pos.add(origin.getX(), origin.getY(), origin.getZ());
    }

    public void setBlock(int x, int y, int z, Block block) {
        setBlock(new BlockPos(x, y, z), block);
    }

    public void setBlock(BlockPos pos, Block block) {
        level.setBlockAndUpdate(absolutePos(pos), block.defaultBlockState());
    }

    public Player makeMockPlayer(GameType gameType) {
        Player player = new Player(level) {
        };
        player.getAbilities().instabuild = gameType == GameType.CREATIVE;
        player.snapTo(absolutePos(BlockPos.ZERO), 0.0F, 0.0F);
        return player;
    }

    boolean hasSucceeded() {
        return succeeded;
    }

    @Nullable
    String lastCheckFailure() {
        return lastCheckFailure;
    }

    void tick() {
        tick++;
        for (Delayed task : List.copyOf(delayed)) {
            if (task.at <= tick) {
                delayed.remove(task);
                task.task.run();
            }
        }
        for (Runnable check : List.copyOf(successChecks)) {
            if (succeeded) {
                return;
            }
            try {
                check.run();
                succeeded = true;
            } catch (GameTestAssertException failure) {
                // A failed check only records its message and is retried on the next tick; nothing
                // here ends the test, whereas the game fails it with that failure once its time
                // limit passes.
                lastCheckFailure = failure.getMessage();
            }
        }
    }

    private record Delayed(long at, Runnable task) {
    }
}
