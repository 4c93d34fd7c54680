// Stand-in for net.minecraft.client.renderer.entity.state.LivingEntityRenderState: plain state of a living entity.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
}
