// Stand-in for net.minecraft.world.level.levelgen.structure.StructureCheck: the cache of structure presence per chunk (unused here).
package net.minecraft.world.level.levelgen.structure;

public class StructureCheck {
}
