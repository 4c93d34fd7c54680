// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.BlockRotProcessor: keeps a block when its random draw is within the integrity.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;

public class BlockRotProcessor extends StructureProcessor {
    private final float integrity;

    public BlockRotProcessor(float integrity) {
        this.integrity = integrity;
    }

    @Override
    public StructureTemplate.StructureBlockInfo processBlock(ServerLevelAccessor level, BlockPos offset, BlockPos pivot,
            StructureTemplate.StructureBlockInfo original, StructureTemplate.StructureBlockInfo current, StructurePlaceSettings settings) {
        // There is no rottable-block filter, so any block may be dropped, whereas the game's
        // processor can limit rot to a block set.
        return settings.getRandom(current.pos()).nextFloat() <= this.integrity ? current : null;
    }
}
