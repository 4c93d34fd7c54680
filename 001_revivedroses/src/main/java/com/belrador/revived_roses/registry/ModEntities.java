/*
 * Declares the mod's entity types on a deferred register in the "revived_roses" namespace. Each
 * entry is built lazily from a supplier that picks a constructor, a mob category and a hitbox
 * width and height. The supplier then builds the type with a resource key that key makes from the
 * same name used for the registry entry.
 */
package com.belrador.revived_roses.registry;

import com.belrador.revived_roses.chicken.DiamondChickenEntity;
import com.belrador.revived_roses.furniture.ChairSeatEntity;
import com.belrador.revived_roses.nether_reactor.HostilePigmanEntity;
import com.belrador.revived_roses.scarecrow.ScarecrowEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity types of the mod. They register before items, since the spawn egg reads its entity type.
 */
public final class ModEntities {
    /**
     * Every holder below is created through this register, so none of them resolves until the
     * register has run.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "revived_roses");

    /**
     * CREATURE category, with a hitbox 0.4 wide and 0.7 tall.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DiamondChickenEntity>> DIAMOND_CHICKEN = ENTITY_TYPES.register(
            "diamond_chicken",
            () -> EntityType.Builder.of(DiamondChickenEntity::new, MobCategory.CREATURE).sized(0.4F, 0.7F).build(key("diamond_chicken"))
    );

    /**
     * MISC category, so it is counted with neither creatures nor monsters. Its hitbox is 0.6 wide
     * and 1.95 tall.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ScarecrowEntity>> SCARECROW = ENTITY_TYPES.register(
            "scarecrow",
            () -> EntityType.Builder.of(ScarecrowEntity::new, MobCategory.MISC).sized(0.6F, 1.95F).build(key("scarecrow"))
    );

    /**
     * MONSTER category, with the same 0.6 by 1.95 hitbox as the scarecrow.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HostilePigmanEntity>> HOSTILE_PIGMAN = ENTITY_TYPES.register(
            "hostile_pigman",
            () -> EntityType.Builder.of(HostilePigmanEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build(key("hostile_pigman"))
    );

    /**
     * The invisible seat a chair puts its rider on.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ChairSeatEntity>> CHAIR_SEAT = ENTITY_TYPES.register(
            "chair_seat",
            () -> EntityType.Builder.of(ChairSeatEntity::new, MobCategory.MISC).sized(0.0F, 0.0F).build(key("chair_seat"))
    );

    /**
     * Each call site passes the same string as its register call. That keeps the key built into
     * the type equal to the registry id the type is stored under.
     */
    private static ResourceKey<EntityType<?>> key(String name) {
        return ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("revived_roses", name));
    }

    private ModEntities() {
    }
}
