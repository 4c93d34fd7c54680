// Stand-in for net.minecraft.world.level.levelgen.Heightmap: per-column first free height of a chunk, found by scanning its blocks.
package net.minecraft.world.level.levelgen;

import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public class Heightmap {
    private final ChunkAccess chunk;
    private final Types type;

    public Heightmap(ChunkAccess chunk, Types type) {
        this.chunk = chunk;
        this.type = type;
    }

    /**
     * Only creates each heightmap here; the game also fills them from the chunk's blocks.
     */
    public static void primeHeightmaps(ChunkAccess chunk, Set<Types> types) {
        for (Types type : types) {
            chunk.getOrCreateHeightmapUnprimed(type);
        }
    }

    /**
     * Each call scans the column downward from the top, where the game reads a stored height.
     */
    public int getFirstAvailable(int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int baseX = this.chunk.getPos().getMinBlockX() + (x & 15);
        int baseZ = this.chunk.getPos().getMinBlockZ() + (z & 15);
        for (int y = this.chunk.getMaxY(); y >= this.chunk.getMinY(); y--) {
            pos.set(baseX, y, baseZ);
            if (this.type.isOpaque().test(this.chunk.getBlockState(pos))) {
                return y + 1;
            }
        }
        return this.chunk.getMinY();
    }

    public enum Types {
        WORLD_SURFACE_WG(state -> !state.isAir()),
        MOTION_BLOCKING_NO_LEAVES(state -> !state.isAir() && !state.is(BlockTags.LEAVES));

        private final Predicate<BlockState> opaque;

        Types(Predicate<BlockState> opaque) {
            this.opaque = opaque;
        }

        public Predicate<BlockState> isOpaque() {
            return this.opaque;
        }
    }
}
