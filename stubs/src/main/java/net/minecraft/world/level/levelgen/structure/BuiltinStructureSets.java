// Stand-in for net.minecraft.world.level.levelgen.structure.BuiltinStructureSets: keys of the vanilla structure sets used here.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Holds only two of the game's many structure set keys.
 */
public interface BuiltinStructureSets {
    ResourceKey<StructureSet> VILLAGES = ResourceKey.create(Registries.STRUCTURE_SET, Identifier.withDefaultNamespace("villages"));
    ResourceKey<StructureSet> STRONGHOLDS = ResourceKey.create(Registries.STRUCTURE_SET, Identifier.withDefaultNamespace("strongholds"));
}
