package com.belrador.revived_roses.scarecrow;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.level.Level;

/**
 * A scarecrow that guards the crops around its home. (Behaviour is completed in the scarecrow job.)
 */
public class ScarecrowEntity extends PathfinderMob {
    private BlockPos home = BlockPos.ZERO;
    private double standY;

    public ScarecrowEntity(EntityType<? extends ScarecrowEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 3.0D);
    }

    public void initializePlacement(@Nullable LivingEntity placer, BlockPos home, double absoluteStandY, float yaw) {
        this.home = home.immutable();
        this.standY = absoluteStandY;
        setYRot(yaw);
    }

    public boolean isAngry() {
        return getTarget() != null;
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        return !(target instanceof Villager) && !(target instanceof WanderingTrader) && super.canAttack(target);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        if (target instanceof Villager || target instanceof WanderingTrader) {
            return false;
        }
        return super.doHurtTarget(level, target);
    }
}
