// Stand-in for net.minecraft.client.renderer.entity.ChickenRenderer: the chicken renderer, with its model and texture (no drawing).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.chicken.ChickenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.ChickenRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.chicken.Chicken;

public class ChickenRenderer extends MobRenderer<Chicken, ChickenRenderState, ChickenModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("minecraft", "textures/entity/chicken/chicken.png");

    public ChickenRenderer(final EntityRendererProvider.Context context) {
        super(context, new ChickenModel(context.bakeLayer(ModelLayers.CHICKEN)), 0.3F);
    }

    @Override
    public Identifier getTextureLocation(final ChickenRenderState state) {
        // This stub returns the one texture whatever the state; the game's renderer picks the
        // texture by the chicken's variant.
        return TEXTURE;
    }

    @Override
    public ChickenRenderState createRenderState() {
        return new ChickenRenderState();
    }
}
