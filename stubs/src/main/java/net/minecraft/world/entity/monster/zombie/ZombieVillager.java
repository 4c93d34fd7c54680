// Stand-in for net.minecraft.world.entity.monster.zombie.ZombieVillager: a zombie that keeps villager data.
package net.minecraft.world.entity.monster.zombie;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.level.Level;

public class ZombieVillager extends Zombie {
    @Nullable
    private VillagerData villagerData;

    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
        super(type, level);
    }

    @Nullable
    public VillagerData getVillagerData() {
        // Null until set, unlike Minecraft, where a zombie villager always carries villager data.
        return villagerData;
    }

    public void setVillagerData(VillagerData villagerData) {
        this.villagerData = villagerData;
    }
}
