/*
 * Renders the scarecrow entity with a ScarecrowModel baked from its layer and one fixed texture.
 * It uses the plain living-entity render state, since the model reads nothing scarecrow-specific.
 */
package com.belrador.revived_roses.client.renderer;

import com.belrador.revived_roses.scarecrow.ScarecrowEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class ScarecrowRenderer extends MobRenderer<ScarecrowEntity, LivingEntityRenderState, ScarecrowModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("revived_roses", "textures/entity/scarecrow.png");

    public ScarecrowRenderer(EntityRendererProvider.Context context) {
        // The 0.5F argument is the shadow radius in blocks.
        super(context, new ScarecrowModel(context.bakeLayer(ScarecrowModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        // Each entity gets a fresh base state, which the renderer fills with the shared
        // living-entity fields.
        return new LivingEntityRenderState();
    }

    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        return TEXTURE;
    }
}
