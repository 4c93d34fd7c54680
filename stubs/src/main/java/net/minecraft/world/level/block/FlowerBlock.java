// Stand-in for net.minecraft.world.level.block.FlowerBlock: a small flower carrying its suspicious stew effects.
package net.minecraft.world.level.block;

import net.minecraft.world.item.component.SuspiciousStewEffects;

public class FlowerBlock extends Block {
    private final SuspiciousStewEffects suspiciousStewEffects;

    public FlowerBlock(SuspiciousStewEffects suspiciousStewEffects, Properties properties) {
        super(properties);
        this.suspiciousStewEffects = suspiciousStewEffects;
    }

    public SuspiciousStewEffects getSuspiciousEffects() {
        return suspiciousStewEffects;
    }
}
