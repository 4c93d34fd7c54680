// Stand-in for net.minecraft.world.level.StructureManager: a level's view of structures; here only the world's structure switch.
package net.minecraft.world.level;

import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.structure.StructureCheck;

public class StructureManager {
    private final WorldOptions worldOptions;

    public StructureManager(LevelAccessor level, WorldOptions worldOptions, StructureCheck structureCheck) {
        this.worldOptions = worldOptions;
    }

    public boolean shouldGenerateStructures() {
        return this.worldOptions.generateStructures();
    }
}
