/*
 * Holds a deferred register of block entity types in the "revived_roses" namespace and one entry
 * made through it, the reactor block entity type.
 */
package com.belrador.revived_roses.registry;

import java.util.Set;

import com.belrador.revived_roses.ModBlocks;
import com.belrador.revived_roses.nether_reactor.ReactorBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Block entity types of the mod.
 */
public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "revived_roses");

    /**
     * The supplier runs when the register fires, not at class load, and calls get() on
     * ModBlocks.NETHER_REACTOR_CORE_ACTIVE, so that block must be registered by then. It is the
     * only block listed as valid for this type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ReactorBlockEntity>> NETHER_REACTOR = BLOCK_ENTITY_TYPES.register(
            "nether_reactor",
            () -> new BlockEntityType<>(ReactorBlockEntity::new, Set.of(ModBlocks.NETHER_REACTOR_CORE_ACTIVE.get()))
    );

    private ModBlockEntities() {
    }
}
