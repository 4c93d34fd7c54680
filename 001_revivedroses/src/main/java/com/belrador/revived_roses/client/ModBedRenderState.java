/*
 * Lets a bed render state store and return a texture identifier.
 */
package com.belrador.revived_roses.client;

import net.minecraft.resources.Identifier;

public interface ModBedRenderState {
    Identifier revivedRoses$getTexture();

    void revivedRoses$setTexture(Identifier texture);
}
