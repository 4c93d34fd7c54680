/*
 * Places structure templates from the "revived_roses" namespace into a server level at an origin,
 * with no mirror or rotation and with entities kept. An integrity below 1 adds block rot, so only
 * part of the template is placed; a missing template logs a warning and places nothing.
 */
package com.belrador.revived_roses.nether_reactor;

import com.belrador.revived_roses.RevivedRoses;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/** Asset-backed placement helpers for the Nether Reactor. */
public final class NetherReactorStructures {

    /**
     * Full integrity adds no rot processor, so every template block is placed.
     */
    public static void place(ServerLevel level, BlockPos origin, String name) { place(level, origin, name, 1.0F); }

    public static void place(ServerLevel level, BlockPos origin, String name, float integrity) {
        Optional<StructureTemplate> tpl = level.getStructureTemplateManager()
                .get(Identifier.fromNamespaceAndPath("revived_roses", name));
        if (tpl.isEmpty()) { RevivedRoses.LOGGER.warn("Missing Nether Reactor structure: {}", name); return; }
        StructurePlaceSettings settings = new StructurePlaceSettings()
                .setMirror(Mirror.NONE).setRotation(Rotation.NONE).setIgnoreEntities(false);
        // Rot applies only below 1.0; for example, 0.7 keeps each block with a 70% chance.
        if (integrity < 1.0F)
            settings.addProcessor(new net.minecraft.world.level.levelgen.structure.templatesystem.BlockRotProcessor(integrity))
                    .setRandom(RandomSource.create());
        // Origin doubles as pivot, harmless since rotation is NONE; flag 3 updates neighbours and
        // clients.
        tpl.get().placeInWorld(level, origin, origin, settings, level.getRandom(), 3);
    }

    /** Re-asserts the spire's air interior from the "spire_air" template. */
    public static void placeAirCleanup(ServerLevel level, BlockPos origin, float integrity) {
        place(level, origin, "spire_air", integrity);
    }

    /**
     * Static helpers only, so instances are blocked.
     */
    private NetherReactorStructures() {}
}
