/*
 * Draws the diamond chicken with the stock chicken renderer and changes only the texture.
 * getTextureLocation ignores the render state and always returns one fixed texture.
 */
package com.belrador.revived_roses.client.renderer;

import net.minecraft.client.renderer.entity.ChickenRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ChickenRenderState;
import net.minecraft.resources.Identifier;

/**
 * The vanilla chicken model with the diamond chicken's texture.
 */
public class DiamondChickenRenderer extends ChickenRenderer {
    /**
     * Resolves from resource packs as assets/revived_roses/textures/entity/diamond_chicken.png.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("revived_roses", "textures/entity/diamond_chicken.png");

    public DiamondChickenRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public Identifier getTextureLocation(ChickenRenderState state) {
        return TEXTURE;
    }
}
