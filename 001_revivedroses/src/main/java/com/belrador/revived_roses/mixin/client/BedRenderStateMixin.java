/*
 * Mixes a texture identifier field into the game's bed render state and exposes it through the
 * ModBedRenderState getter and setter, so code holding that state can store a texture and read it
 * back later.
 */
package com.belrador.revived_roses.mixin.client;

import com.belrador.revived_roses.client.ModBedRenderState;

import net.minecraft.client.renderer.blockentity.state.BedRenderState;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(BedRenderState.class)
public abstract class BedRenderStateMixin implements ModBedRenderState {
    @Unique
    private Identifier revivedRoses$texture;

    @Override
    public Identifier revivedRoses$getTexture() {
        // Stays null until the setter runs.
        return revivedRoses$texture;
    }

    @Override
    public void revivedRoses$setTexture(final Identifier texture) {
        revivedRoses$texture = texture;
    }
}
