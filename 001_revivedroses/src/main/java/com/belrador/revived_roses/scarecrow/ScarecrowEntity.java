package com.belrador.revived_roses.scarecrow;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A scarecrow that guards the crops around its home, the block it stands on: it chases hostile mobs
 * near there and otherwise walks back onto its home.
 */
public class ScarecrowEntity extends PathfinderMob {
    private BlockPos home = BlockPos.ZERO;
    // The absolute height it stands at; NaN for a save from before it was kept, until resolved in tick.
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

    // The top of the block at home, e.g. y + 0.5 on a bottom slab.
    static double supportTop(Level level, BlockPos home) {
        return home.getY() + level.getBlockState(home).getCollisionShape(level, home).max(Direction.Axis.Y);
    }

    public void initializePlacement(@Nullable LivingEntity placer, BlockPos home, double absoluteStandY, float yaw) {
        this.home = home.immutable();
        this.standY = absoluteStandY;
        setYRot(yaw);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new Goal() {
            @Override
            public boolean canUse() {
                // A target it may not attack (a villager, a dead mob) gives way to a hostile mob near home, if any.
                if (getTarget() == null || !canAttack(getTarget())) {
                    setTarget(level().getEntitiesOfClass(Monster.class, new AABB(home).inflate(8.0D), ScarecrowEntity.this::canAttack)
                            .stream().findFirst().orElse(null));
                }
                return isAngry();
            }

            @Override
            public void tick() {
                LivingEntity target = getTarget();
                Vec3 spot = spot();
                if (target != null) {
                    getNavigation().moveTo(target, 1.2D);
                    if (position().distanceToSqr(target.position()) < 4.0D) {
                        doHurtTarget((ServerLevel) level(), target);
                    }
                } else if (position().distanceToSqr(spot) < 1.0D) {
                    // Navigation stops short of the exact spot; the move control walks the rest.
                    getMoveControl().setWantedPosition(spot.x, spot.y, spot.z, 1.0D);
                } else if (getNavigation().isDone()) {
                    getNavigation().moveTo(spot.x, spot.y, spot.z, 1.0D);
                }
            }

            @Override
            public void stop() {
                getNavigation().stop();
            }
        });
    }

    private Vec3 spot() {
        return new Vec3(home.getX() + 0.5D, standY, home.getZ() + 0.5D);
    }

    // Angry while chasing or away from home: at home means near the spot's centre, on the ground and dry.
    public boolean isAngry() {
        return getTarget() != null || !(position().distanceToSqr(spot()) < 0.06D && onGround() && !isInWater());
    }

    @Override
    public void tick() {
        if (Double.isNaN(standY) && onGround()) {
            standY = supportTop(level(), home);
        }
        super.tick();
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        return !(target instanceof Villager || target instanceof WanderingTrader) && super.canAttack(target);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        return !(target instanceof Villager || target instanceof WanderingTrader) && super.doHurtTarget(level, target);
    }

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("spawn_x", home.getX());
        output.putInt("spawn_y", home.getY());
        output.putInt("spawn_z", home.getZ());
        output.putDouble("spawn_y_exact", standY);
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        home = new BlockPos(input.getIntOr("spawn_x", 0), input.getIntOr("spawn_y", 0), input.getIntOr("spawn_z", 0));
        standY = input.getDoubleOr("spawn_y_exact", Double.NaN);
    }
}
