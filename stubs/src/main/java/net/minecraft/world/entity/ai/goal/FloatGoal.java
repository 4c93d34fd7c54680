// Stand-in for net.minecraft.world.entity.ai.goal.FloatGoal: runs while its mob is in water (the swimming up is physics, left out).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        return mob.isInWater();
    }
}
