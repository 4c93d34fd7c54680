// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor: changes or drops each template block before it is placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class StructureProcessor {
    public abstract StructureTemplate.StructureBlockInfo processBlock(ServerLevelAccessor level, BlockPos offset, BlockPos pivot,
            StructureTemplate.StructureBlockInfo original, StructureTemplate.StructureBlockInfo current, StructurePlaceSettings settings);
}
