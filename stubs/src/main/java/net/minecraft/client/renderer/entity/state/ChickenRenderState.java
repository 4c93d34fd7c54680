// Stand-in for net.minecraft.client.renderer.entity.state.ChickenRenderState: plain state of a chicken.
package net.minecraft.client.renderer.entity.state;

public class ChickenRenderState extends LivingEntityRenderState {
}
