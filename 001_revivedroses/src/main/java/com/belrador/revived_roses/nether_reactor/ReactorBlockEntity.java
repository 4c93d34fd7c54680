/*
 * Drives one reactor run as a count of server ticks. start sets the flag and counter. The static
 * tick method, called each server tick by the core's ticker, places structure templates at fixed
 * steps, spawns a pigman every PIGMAN_INTERVAL ticks, and advances the counter. At DURATION it
 * clears the state and swaps the core for the spent core block. Both fields are saved, so a run
 * resumes at its step after a reload.
 */
package com.belrador.revived_roses.nether_reactor;

import com.belrador.revived_roses.ModBlocks;
import com.belrador.revived_roses.registry.ModBlockEntities;
import com.belrador.revived_roses.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Runs a started reactor: raises the spire, spawns hostile pigmen while it runs, turns the spire to
 * obsidian at the end and leaves a spent core.
 */
public class ReactorBlockEntity extends BlockEntity {
    /**
     * At 20 ticks a second, 900 ticks is 45 seconds.
     */
    public static final int DURATION = 900;
    private static final int PIGMAN_INTERVAL = 100;
    /**
     * 860 puts the obsidian stage 40 ticks before the end and also ends pigman spawning.
     */
    private static final int OBSIDIAN_TICK = 860;

    private boolean started;
    private int tick;

    public ReactorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.NETHER_REACTOR.get(), pos, state);
    }

    /**
     * Starts the process at the given tick (0 for a fresh start).
     */
    public void start(int fromTick) {
        started = true;
        // A nonzero fromTick skips every stage before it. A value of DURATION or more ends the run
        // on the next tick without running any stage.
        tick = fromTick;
        // Marks the entity dirty so the new state gets saved.
        setChanged();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ReactorBlockEntity reactor) {
        // Unstarted, removed or client-side reactors do nothing; the pattern gives the structure
        // calls a ServerLevel.
        if (!reactor.started || reactor.isRemoved() || !(level instanceof ServerLevel server)) {
            return;
        }
        // The templates are laid out around the core: their origin is the corner below it.
        BlockPos origin = pos.offset(-8, -1, -8);
        // Example: a core at (100, 64, 200) gives origin (92, 63, 192).
        int now = reactor.tick;
        // Each stage matches one exact tick value, and DURATION / 3 is 300. A run resumed past a
        // stage's tick never runs that stage.
        if (now == 0) {
            NetherReactorStructures.place(server, origin, "spire_floor_iron");
            NetherReactorStructures.place(server, origin, "spire_netherrack");
            NetherReactorStructures.placeAirCleanup(server, origin, 1.0F);
        } else if (now == DURATION / 3) {
            NetherReactorStructures.place(server, origin, "spire_floor_netherrack");
        } else if (now == OBSIDIAN_TICK) {
            NetherReactorStructures.place(server, origin, "spire_obs", 0.5F);
            NetherReactorStructures.place(server, origin, "spire_floor_obs");
            NetherReactorStructures.placeAirCleanup(server, origin, 1.0F);
        }
        // Pigmen spawn at 100, 200 and so on up to 800, eight in all; tick 0 and ticks from 860 on
        // spawn none.
        if (now > 0 && now < OBSIDIAN_TICK && now % PIGMAN_INTERVAL == 0) {
            spawnPigman(server, pos);
        }
        // The counter advances after the checks, so start(0) runs the tick-0 stage on the first
        // call.
        reactor.tick++;
        reactor.setChanged();
        // The call with now at 899 raises tick to 900 and ends the run, so no stage runs at 900.
        // Flag 3 updates neighbours and sends the change to clients.
        if (reactor.tick >= DURATION) {
            reactor.started = false;
            reactor.tick = 0;
            level.setBlock(pos, ModBlocks.NETHER_REACTOR_CORE_OFF.get().defaultBlockState(), 3);
        }
    }

    private static void spawnPigman(ServerLevel level, BlockPos core) {
        HostilePigmanEntity pigman = ModEntities.HOSTILE_PIGMAN.get().create(level, EntitySpawnReason.EVENT);
        // If create returns null, that interval's pigman is skipped.
        if (pigman == null) {
            return;
        }
        // A random angle places the pigman on a circle of radius 5 around the core's centre, at
        // the core's y, with a random yaw.
        double angle = level.getRandom().nextDouble() * Math.PI * 2.0D;
        pigman.snapTo(core.getX() + 0.5D + Math.cos(angle) * 5.0D, core.getY(), core.getZ() + 0.5D + Math.sin(angle) * 5.0D,
                level.getRandom().nextFloat() * 360.0F, 0.0F);
        level.addFreshEntity(pigman);
    }

    /**
     * A removed reactor (its core was broken) stops for good.
     */
    @Override
    public void setRemoved() {
        super.setRemoved();
        // Runs after the base removal; with both fields cleared, any later tick call for this
        // entity returns at once.
        started = false;
        tick = 0;
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // These keys must match the ones read in loadAdditional.
        output.putBoolean("started", started);
        output.putInt("tick", tick);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Missing keys default to not started and tick 0, so data without them loads as an idle
        // reactor.
        started = input.getBooleanOr("started", false);
        tick = input.getIntOr("tick", 0);
    }
}
