/*
 * Wraps a WorldGenLevel for village pieces. It passes through block reads and writes, finds ground
 * while ignoring trees, and spawns villagers or zombie villagers with a type and profession chosen
 * from plain integer codes.
 */
package com.belrador.revived_roses.worldgen.legacy;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.entity.npc.villager.VillagerType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public final class LegacyWorld {
    /**
     * Package-visible so LegacyVillagePiece can hand the raw level to inherited StructurePiece
     * helpers.
     */
    final WorldGenLevel level;

    public LegacyWorld(WorldGenLevel level) {
        this.level = level;
    }

    public BlockState getBlockState(BlockPos pos) {
        return level.getBlockState(pos);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return level.setBlock(pos, state, flags);
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return level.isEmptyBlock(pos);
    }

    /**
     * Starts at the MOTION_BLOCKING_NO_LEAVES heightmap, then steps down while the block below is
     * air, a log or leaves, so a tree standing on the column does not lift the result. It never
     * goes below the level's minimum Y.
     */
    public BlockPos getHeight(BlockPos pos) {
        BlockPos surface = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos);
        while (surface.getY() > level.getMinY()) {
            BlockState below = level.getBlockState(surface.below());
            if (below.isAir() || below.is(BlockTags.LOGS) || below.is(BlockTags.LEAVES)) {
                surface = surface.below();
                continue;
            }
            break;
        }
        return surface;
    }

    public int seaLevel() {
        return level.getSeaLevel();
    }

    /**
     * villageType uses the codes from ClassicVillageStructure. A negative profession picks a
     * random one from 0 to 4, and values above 4 give NONE. Every spawned mob is at level 1 and
     * marked persistent.
     */
    public void spawnVillager(BlockPos pos, int villageType, int profession, boolean zombie) {
        Mob mob = zombie
                ? EntityTypes.ZOMBIE_VILLAGER.create(level.getLevel(), EntitySpawnReason.TRIGGERED)
                : EntityTypes.VILLAGER.create(level.getLevel(), EntitySpawnReason.TRIGGERED);
        if (mob == null) {
            return;
        }
        // The +0.5 offsets center the mob in the block.
        mob.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        DifficultyInstance difficulty = level.getCurrentDifficultyAt(pos);
        mob.finalizeSpawn(level, difficulty, EntitySpawnReason.STRUCTURE, null);
        // The data is built after finalizeSpawn, so this explicit type and profession replace
        // whatever the spawn set.
        ResourceKey<VillagerType> type = switch (villageType) {
            case 1 -> VillagerType.DESERT;
            case 2 -> VillagerType.SAVANNA;
            case 3 -> VillagerType.TAIGA;
            default -> VillagerType.PLAINS;
        };
        int resolvedProfession = profession < 0 ? level.getRandom().nextInt(5) : profession;
        ResourceKey<VillagerProfession> job = switch (resolvedProfession) {
            case 0 -> VillagerProfession.FARMER;
            case 1 -> VillagerProfession.LIBRARIAN;
            case 2 -> VillagerProfession.CLERIC;
            case 3 -> VillagerProfession.ARMORER;
            case 4 -> VillagerProfession.BUTCHER;
            default -> VillagerProfession.NONE;
        };
        VillagerData data = new VillagerData(level.registryAccess().getOrThrow(type), level.registryAccess().getOrThrow(job), 1);
        if (mob instanceof Villager villager) {
            villager.setVillagerData(data);
        }
        if (mob instanceof ZombieVillager villager) {
            villager.setVillagerData(data);
        }
        mob.setPersistenceRequired();
        level.addFreshEntityWithPassengers(mob);
    }
}
