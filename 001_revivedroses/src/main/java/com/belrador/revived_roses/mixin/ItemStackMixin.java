package com.belrador.revived_roses.mixin;

import com.belrador.revived_roses.compat.MissingContentFallback;
import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wraps {@link ItemStack#CODEC} once the class initialises, so saved stacks of missing items load
 * as the placeholder block through {@link MissingContentFallback#wrapItemCodec}.
 */
@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
    @Shadow
    @Final
    @Mutable
    public static Codec<ItemStack> CODEC;

    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void revivedRoses$wrapCodec(CallbackInfo ci) {
        CODEC = MissingContentFallback.wrapItemCodec(CODEC);
    }
}
