// Stand-in for net.minecraft.world.entity.npc.villager.Villager: an ageable mob that keeps villager data (no trading or AI).
package net.minecraft.world.entity.npc.villager;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    @Nullable
    private VillagerData villagerData;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    @Nullable
    public VillagerData getVillagerData() {
        return villagerData;
    }

    public void setVillagerData(VillagerData villagerData) {
        this.villagerData = villagerData;
    }

    @Override
    public Villager getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // Gives a bare villager with no data; Minecraft's picks its type from a parent or biome.
        return EntityTypes.VILLAGER.create(level, EntitySpawnReason.BREEDING);
    }
}
