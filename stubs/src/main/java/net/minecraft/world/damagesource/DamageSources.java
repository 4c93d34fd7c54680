// Stand-in for net.minecraft.world.damagesource.DamageSources: makes the damage sources the mod uses.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.Arrow;

public class DamageSources {
    private final DamageSource generic = new DamageSource("generic", null, null);
    private final DamageSource inFire = new DamageSource("inFire", null, null);
    private final DamageSource fall = new DamageSource("fall", null, null);

    public DamageSource generic() {
        return generic;
    }

    public DamageSource inFire() {
        return inFire;
    }

    public DamageSource fall() {
        return fall;
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }

    public DamageSource arrow(Arrow arrow, @Nullable Entity owner) {
        return new DamageSource("arrow", arrow, owner);
    }
}
