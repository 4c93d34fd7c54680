// Stand-in for net.minecraft.world.entity.animal.chicken.Chicken: an animal that lays an egg through spawnAtLocation when its egg timer runs out.
package net.minecraft.world.entity.animal.chicken;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Chicken extends Animal {
    public int eggTime;
    private boolean chickenJockey;

    public Chicken(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
        this.eggTime = nextEggTime();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes().add(Attributes.MAX_HEALTH, 4.0D).add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    private int nextEggTime() {
        return random.nextInt(6000) + 6000;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level() instanceof ServerLevel server && isAlive() && !isBaby() && !isChickenJockey() && --eggTime <= 0) {
            // Vanilla also plays a laying sound here; this stub only drops a plain egg.
            spawnAtLocation(server, new ItemStack(Items.EGG), 0.0F);
            eggTime = nextEggTime();
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Only wheat seeds count here; vanilla tests the chicken food tag, which also holds other
        // seeds.
        return stack.is(Items.WHEAT_SEEDS);
    }

    public boolean isChickenJockey() {
        return chickenJockey;
    }

    public void setChickenJockey(boolean chickenJockey) {
        this.chickenJockey = chickenJockey;
    }

    @Nullable
    @Override
    public Chicken getBreedOffspring(ServerLevel level, AgeableMob partner) {
        return EntityTypes.CHICKEN.create(level, EntitySpawnReason.BREEDING);
    }

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("EggLayTime", eggTime);
        output.putBoolean("IsChickenJockey", chickenJockey);
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        eggTime = input.getIntOr("EggLayTime", eggTime);
        chickenJockey = input.getBooleanOr("IsChickenJockey", false);
    }
}
