// Stand-in for net.minecraft.world.entity.ai.village.poi.PoiManager: a level's points of interest (none are kept here; passed through chunk loading).
package net.minecraft.world.entity.ai.village.poi;

public class PoiManager {
}
