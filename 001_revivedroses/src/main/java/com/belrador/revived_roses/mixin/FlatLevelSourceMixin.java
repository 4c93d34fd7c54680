/*
 * Hooks into structure-state creation for flat worlds so classic villages can be added to a flat
 * preset's structure set overrides. The preset's overrides, the structure set lookup and the
 * config flag all go to ClassicVillageFlatSettings.append. When append returns the very same
 * Optional, vanilla createState runs unchanged. Otherwise, the mixin builds the flat structure
 * state from the updated sets and returns it before any vanilla code runs.
 */
package com.belrador.revived_roses.mixin;

import com.belrador.revived_roses.RevivedRosesConfig;
import com.belrador.revived_roses.worldgen.legacy.ClassicVillageFlatSettings;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.StructureSet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds classic villages to the structure overrides of flat worlds when
 * {@link ClassicVillageFlatSettings#append} changes them.
 */
@Mixin(FlatLevelSource.class)
public abstract class FlatLevelSourceMixin {

    @Inject(method = "createState", at = @At("HEAD"), cancellable = true)
    private void revived_roses$appendClassicVillages(HolderLookup<StructureSet> structureSets,
            RandomState randomState,
            long seed,
            CallbackInfoReturnable<ChunkGeneratorStructureState> cir) {
        // The double cast lets this mixin class, which does not extend FlatLevelSource, call the
        // generator's public methods.
        FlatLevelSource generator = (FlatLevelSource) (Object) this;
        Optional<HolderSet<StructureSet>> original = generator.settings().structureOverrides();
        Optional<HolderSet<StructureSet>> updated = ClassicVillageFlatSettings.append(
                original,
                structureSets,
                RevivedRosesConfig.ENABLE_CLASSIC_VILLAGES.get());
        // This is a reference comparison, so only the identical Optional instance counts as
        // unchanged. append therefore has to return its argument itself when it adds nothing.
        if (updated == original) {
            return;
        }

        // Uses the same seed, origin and biome source as the flat-world state but with the updated
        // structure sets. orElseThrow throws if append returned an empty Optional that is not the
        // original one.
        cir.setReturnValue(ChunkGeneratorStructureState.createForFlat(
                randomState,
                seed,
                generator.getOrigin(randomState),
                generator.getBiomeSource(),
                updated.orElseThrow().stream()));
    }
}
