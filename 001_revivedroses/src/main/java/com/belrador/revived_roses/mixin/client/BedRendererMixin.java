/*
 * Lets mod beds use their own textures in the vanilla bed renderer. After extractRenderState fills
 * a BedRenderState, the first injection stores the bed block's texture id on it through
 * ModBedRenderState. In submit, the redirect swaps the dye-based material lookup for one built
 * from that id. States carrying null fall back to the dyed lookup, so other beds draw as before.
 * Both casts need BedRenderState to implement ModBedRenderState.
 */
package com.belrador.revived_roses.mixin.client;

import com.belrador.revived_roses.client.ModBedRenderState;
import com.belrador.revived_roses.client.ModBedTextures;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BedRenderer;
import net.minecraft.client.renderer.blockentity.state.BedRenderState;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BedRenderer.class)
public abstract class BedRendererMixin {
    // Mod beds carry their texture id (revived_roses:<name>); any other bed carries null.
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void revivedRoses$extractTexture(final BlockEntity blockEntity, final BedRenderState state, final float partialTick,
            final CallbackInfo ci) {
        ((ModBedRenderState) state).revivedRoses$setTexture(ModBedTextures.texture(blockEntity.getBlockState().getBlock()));
    }

    // A set texture is drawn with the sprite revived_roses:entity/bed/<name> on the bed sheet.
    @Redirect(method = "submit", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/renderer/Sheets;getBedMaterial(Lnet/minecraft/world/item/DyeColor;)Lnet/minecraft/client/resources/model/Material;"))
    private Material revivedRoses$bedMaterial(final DyeColor color, final BedRenderState state) {
        // The id is read from the state handed to submit, so it comes from the extract step for
        // this same bed.
        final Identifier texture = ((ModBedRenderState) state).revivedRoses$getTexture();
        // For null, the original call runs with the colour it was given.
        return texture == null ? Sheets.getBedMaterial(color)
                : new Material(Sheets.BED_SHEET, Identifier.fromNamespaceAndPath(texture.getNamespace(), "entity/bed/" + texture.getPath()));
    }
}
