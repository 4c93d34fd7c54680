package com.belrador.revived_roses.nether_reactor;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

/**
 * The zombie pigman a nether reactor spawns: a zombie that is hostile from the start and does not
 * burn in daylight.
 */
public class HostilePigmanEntity extends Zombie {
    public HostilePigmanEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Zombie.createAttributes();
    }

    @Override
    protected boolean isSunSensitive() {
        return false;
    }
}
