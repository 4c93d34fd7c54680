// Stand-in for net.minecraft.world.entity.ai.attributes.DefaultAttributes: attribute suppliers per entity type (vanilla ones, plus those NeoForge's creation event stores).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.monster.zombie.Zombie;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        put(EntityTypes.CHICKEN, Chicken.createAttributes().build());
        put(EntityTypes.ZOMBIE, Zombie.createAttributes().build());
        put(EntityTypes.ZOMBIE_VILLAGER, Zombie.createAttributes().build());
        put(EntityTypes.VILLAGER, Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.5D).build());
        put(EntityTypes.WANDERING_TRADER, Mob.createMobAttributes().build());
        // Vanilla's player supplier also adds attack speed, luck and more; here only attack damage
        // is added to the living attributes.
        put(EntityTypes.PLAYER, LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0D).build());
    }

    public static synchronized void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    public static synchronized AttributeSupplier getSupplier(EntityType<?> type) {
        return SUPPLIERS.get(type);
    }
}
