// Stand-in for net.minecraft.server.level.ServerChunkCache: a server level's chunk source, giving its generator and random state (none unless set).
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

public class ServerChunkCache {
    @Nullable
    private final ChunkGenerator generator;
    @Nullable
    private final RandomState randomState;

    public ServerChunkCache(@Nullable ChunkGenerator generator, @Nullable RandomState randomState) {
        this.generator = generator;
        this.randomState = randomState;
    }

    @Nullable
    public ChunkGenerator getGenerator() {
        return generator;
    }

    @Nullable
    public RandomState randomState() {
        return randomState;
    }
}
