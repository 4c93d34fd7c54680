// Stand-in for net.neoforged.neoforge.event.EventHooks: fires NeoForge's events around vanilla actions (here: finalizing a mob's spawn).
package net.neoforged.neoforge.event;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

/**
 * Posts FinalizeSpawnEvent, copies its spawn-cancel flag onto the mob, and runs finalizeSpawn with
 * the event's values unless the event is cancelled.
 */
public class EventHooks {
    public static SpawnGroupData finalizeMobSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty,
            EntitySpawnReason spawnType, SpawnGroupData spawnData) {
        FinalizeSpawnEvent event = NeoForge.EVENT_BUS.post(new FinalizeSpawnEvent(mob, level, mob.getX(), mob.getY(), mob.getZ(),
                difficulty, spawnType, spawnData, null));
        if (event.isSpawnCancelled()) {
            mob.setSpawnCancelled(true);
        }
        if (event.isCanceled()) {
            return event.getSpawnData();
        }
        return mob.finalizeSpawn(level, event.getDifficulty(), event.getSpawnType(), event.getSpawnData());
    }
}
