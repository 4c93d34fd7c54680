// Stand-in for net.minecraft.client.renderer.entity.MobRenderer: renderer base for mobs (no drawing).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends LivingEntityRenderer<T, S, M> {
    public MobRenderer(final EntityRendererProvider.Context context, final M model, final float shadowRadius) {
        super(context, model, shadowRadius);
    }
}
