// Stand-in for net.minecraft.world.entity.AgeableMob: a mob with an age (baby below 0), offspring and spawn group data.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    @Nullable
    public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);

    /**
     * Only stores the age; the game's setAge also updates the synced baby flag and calls
     * ageBoundaryReached when the age crosses zero.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public boolean isBaby() {
        return age < 0;
    }

    public void setBaby(boolean baby) {
        setAge(baby ? -24000 : 0);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData groupData) {
        if (groupData == null) {
            groupData = new AgeableMobGroupData(true);
        }
        AgeableMobGroupData group = (AgeableMobGroupData) groupData;
        if (group.shouldSpawnBaby && group.groupSize > 0 && random.nextFloat() <= 0.05F) {
            setBaby(true);
        }
        group.groupSize++;
        return super.finalizeSpawn(level, difficulty, reason, groupData);
    }

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // The game also saves and reads ForcedAge alongside Age.
        output.putInt("Age", age);
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        age = input.getIntOr("Age", 0);
    }

    public static class AgeableMobGroupData implements SpawnGroupData {
        private final boolean shouldSpawnBaby;
        private int groupSize;

        public AgeableMobGroupData(boolean shouldSpawnBaby) {
            this.shouldSpawnBaby = shouldSpawnBaby;
        }

        public int getGroupSize() {
            return groupSize;
        }
    }
}
