// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer: base of entity renderers; makes and fills render states (no drawing).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected float shadowRadius;

    protected EntityRenderer(final EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    public void extractRenderState(final T entity, final S state, final float partialTick) {
    }
}
