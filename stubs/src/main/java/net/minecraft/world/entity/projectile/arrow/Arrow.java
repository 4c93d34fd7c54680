// Stand-in for net.minecraft.world.entity.projectile.arrow.Arrow: an arrow entity (no flight).
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A plain Entity here that saves nothing and cannot be shot or picked up, unlike Minecraft's
 * arrow.
 */
public class Arrow extends Entity {
    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
    }
}
