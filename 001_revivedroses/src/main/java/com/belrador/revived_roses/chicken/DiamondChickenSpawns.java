/*
 * Replaces some chickens that spawn naturally or during chunk generation with a diamond chicken
 * while their spawn is being finalized. The public handler supplies a roll of 0 to 99 from the
 * level's random source to the package-private overload. That overload drops cancelled events,
 * other entity types and spawn reasons, chickens that ride or carry an entity, and chicken
 * jockeys, then asks shouldReplace about the roll. On a hit it builds the replacement at the
 * chicken's position and rotation, runs the spawn-finalization hook on it, and adds it to the
 * level. The original spawn is cancelled only after that.
 */
package com.belrador.revived_roses.chicken;

import com.belrador.revived_roses.registry.ModEntities;

import java.util.function.IntSupplier;

import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

public final class DiamondChickenSpawns {
    private DiamondChickenSpawns() { }

    public static void onFinalizeSpawn(FinalizeSpawnEvent event) {
        // The roll is drawn only when the overload calls the supplier, which happens after the
        // eligibility filter, so ineligible spawns consume no random value.
        onFinalizeSpawn(event, () -> event.getLevel().getRandom().nextInt(100));
    }

    /**
     * The roll must lie in [0, 7): 6 gives true, while 7 and any negative value give false. With
     * rolls of 0 to 99 that is 7 outcomes in 100, a 7% chance per eligible chicken.
     */
    static boolean shouldReplace(final EntityType<?> type, final EntitySpawnReason spawnReason, final int roll) {
        return type == EntityTypes.CHICKEN
                && (spawnReason == EntitySpawnReason.NATURAL || spawnReason == EntitySpawnReason.CHUNK_GENERATION)
                && roll >= 0 && roll < 7;
    }

    static void onFinalizeSpawn(final FinalizeSpawnEvent event, final IntSupplier roll) {
        // The type test comes before the Chicken cast in this chain, so the cast is only reached
        // for chickens.
        if (event.isCanceled() || event.isSpawnCancelled() || event.getEntity().getType() != EntityTypes.CHICKEN
                || (event.getSpawnType() != EntitySpawnReason.NATURAL && event.getSpawnType() != EntitySpawnReason.CHUNK_GENERATION)
                || event.getEntity().isPassenger() || event.getEntity().isVehicle()
                || ((Chicken) event.getEntity()).isChickenJockey()) {
            return;
        }
        if (!shouldReplace(event.getEntity().getType(), event.getSpawnType(), roll.getAsInt())) {
            return;
        }
        final ServerLevelAccessor level = event.getLevel();
        final DiamondChickenEntity replacement = ModEntities.DIAMOND_CHICKEN.get().create(
                level.getLevel(), EntitySpawnReason.TRIGGERED);
        // A null result leaves the original chicken spawning as normal.
        if (replacement == null) {
            return;
        }
        replacement.snapTo(event.getX(), event.getY(), event.getZ(),
                event.getEntity().getYRot(), event.getEntity().getXRot());
        EventHooks.finalizeMobSpawn(replacement, level, event.getDifficulty(), event.getSpawnType(), null);
        // The original is cancelled only when the replacement was not cancelled and was actually
        // added, so a failed add never leaves neither mob.
        if (!replacement.isSpawnCancelled() && level.addFreshEntity(replacement)) {
            event.setSpawnCancelled(true);
        }
    }
}
