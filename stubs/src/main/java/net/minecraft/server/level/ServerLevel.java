// Stand-in for net.minecraft.server.level.ServerLevel: the server's level; ServerLevel() makes an empty one and tick advances it one tick.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server = new MinecraftServer();
    private final GameRules gameRules = new GameRules();
    private final ServerChunkCache chunkSource = new ServerChunkCache(null, null);
    private final StructureManager structureManager = new StructureManager(this, new WorldOptions(0L, true, false), null);
    private final StructureTemplateManager structureTemplateManager = new StructureTemplateManager();
    private final BiomeManager biomeManager = new BiomeManager();

    public ServerLevel() {
        super(false);
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public StructureManager structureManager() {
        return structureManager;
    }

    public StructureTemplateManager getStructureTemplateManager() {
        return structureTemplateManager;
    }

    public BiomeManager getBiomeManager() {
        return biomeManager;
    }

    @Nullable
    public PoiManager getPoiManager() {
        // Null here; the game's ServerLevel returns its chunk source's point-of-interest manager.
        return null;
    }

    @Override
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // A blank instance, where the game derives local difficulty from world difficulty, time
        // and the chunk's inhabited time.
        return new DifficultyInstance();
    }

    /**
     * Ignores hasTimeLeft and steps only game time, entities and block entities; the game also
     * ticks weather, time of day, chunks and scheduled ticks.
     */
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
        for (Map.Entry<BlockPos, BlockEntity> entry : new ArrayList<>(blockEntities.entrySet())) {
            tickBlockEntity(entry.getKey(), entry.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(BlockPos pos, T blockEntity) {
        BlockState state = getBlockState(pos);
        if (blockEntity.isRemoved() || !(state.getBlock() instanceof EntityBlock block)) {
            return;
        }
        BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) {
            ticker.tick(this, pos, state, blockEntity);
        }
    }
}
