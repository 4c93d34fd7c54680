/*
 * Passes each chunk tag through MissingContentFallback before vanilla parse reads it.
 */
package com.belrador.revived_roses.mixin;

import com.belrador.revived_roses.compat.MissingContentFallback;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.chunk.storage.SerializableChunkData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Replaces missing block states in saved chunk data before it is parsed.
 */
@Mixin(SerializableChunkData.class)
public abstract class MissingChunkPaletteMixin {

    @ModifyVariable(
            method = "parse",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0)
    private static CompoundTag revivedRoses$missingPalette(CompoundTag chunk) {
        // The returned tag, whether it is the same one or a replacement, is what parse then uses
        // as its first CompoundTag argument, which ordinal 0 selects.
        return MissingContentFallback.replaceMissingChunkPalette(chunk);
    }
}
