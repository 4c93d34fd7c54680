/*
 * Serves as a seat entity that decides its own lifetime on the server only. Each server tick it
 * ejects any rider and discards itself if it has no passenger or the block at its position is not
 * a ChairBlock. A dismount discards it at once. It stores no save data, defines no synced data and
 * ignores damage.
 */
package com.belrador.revived_roses.furniture;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.network.syncher.SynchedEntityData;

/**
 * The invisible seat a chair puts its rider on. It goes away once nobody rides it or the chair
 * under it is gone.
 */
public class ChairSeatEntity extends Entity {
    public ChairSeatEntity(EntityType<? extends ChairSeatEntity> type, Level level) {
        super(type, level);
        // noPhysics keeps collision with the chair it sits inside from moving it.
        noPhysics = true;
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide() && (getPassengers().isEmpty()
                || !(level().getBlockState(blockPosition()).getBlock() instanceof ChairBlock))) {
            ejectPassengers();
            discard();
        }
    }

    @Override
    protected void removePassenger(Entity passenger) {
        // Discarding comes after the super call, so the passenger is already detached when the
        // seat goes.
        super.removePassenger(passenger);
        if (!level().isClientSide()) {
            discard();
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Returning false means no damage source can hurt or remove it.
        return false;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
    }
}
