// Stand-in for net.minecraft.world.item.BoneMealItem: bone meal; its particles are client-only and drawn nowhere here.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }

    public static void addGrowthParticles(Level level, BlockPos pos, int count) {
    }
}
