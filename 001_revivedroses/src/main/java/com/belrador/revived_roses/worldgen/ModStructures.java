/*
 * Creates deferred registers for revived_roses structure types and structure piece types, each
 * holding one entry. The classic_village type supplies ClassicVillageStructure.CODEC as its codec.
 * The piece type rebuilds saved pieces by handing only the tag to LegacyVillagePiece.load,
 * ignoring the serialization context. Both holders can be read only after their DeferredRegister
 * has run registration.
 */
package com.belrador.revived_roses.worldgen;

import com.belrador.revived_roses.worldgen.legacy.ClassicVillageStructure;
import com.belrador.revived_roses.worldgen.legacy.LegacyVillagePiece;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModStructures {
    public static final DeferredRegister<StructureType<?>> TYPES =
            DeferredRegister.create(Registries.STRUCTURE_TYPE, "revived_roses");
    public static final DeferredRegister<StructurePieceType> PIECES =
            DeferredRegister.create(Registries.STRUCTURE_PIECE, "revived_roses");

    public static final DeferredHolder<StructureType<?>, StructureType<ClassicVillageStructure>> CLASSIC_VILLAGE =
            TYPES.register("classic_village", () -> () -> ClassicVillageStructure.CODEC);
    public static final DeferredHolder<StructurePieceType, StructurePieceType> LEGACY_VILLAGE_PIECE =
            PIECES.register("classic_village_piece", () -> (context, tag) -> LegacyVillagePiece.load(tag));

    private ModStructures() {
    }
}
