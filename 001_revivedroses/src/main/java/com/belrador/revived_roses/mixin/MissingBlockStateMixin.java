/*
 * Gives readBlockState a first chance to return a fallback block state from
 * MissingContentFallback. A non-null answer becomes the result and vanilla parsing is skipped; a
 * null answer lets vanilla read the tag as usual.
 */
package com.belrador.revived_roses.mixin;

import com.belrador.revived_roses.compat.MissingContentFallback;

import net.minecraft.core.HolderGetter;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets {@link NbtUtils#readBlockState} return the fallback state from
 * {@link MissingContentFallback} for saved blocks that are missing.
 */
@Mixin(NbtUtils.class)
public abstract class MissingBlockStateMixin {

    @Inject(method = "readBlockState", at = @At("HEAD"), cancellable = true)
    private static void revivedRoses$missingBlock(
            HolderGetter<Block> blocks,
            CompoundTag saved,
            CallbackInfoReturnable<BlockState> cir) {
        // This runs for every saved block-state tag, so readMissingBlockState must return null for
        // any tag it does not handle.
        BlockState fallback = MissingContentFallback.readMissingBlockState(blocks, saved);
        if (fallback != null) {
            cir.setReturnValue(fallback);
        }
    }
}
