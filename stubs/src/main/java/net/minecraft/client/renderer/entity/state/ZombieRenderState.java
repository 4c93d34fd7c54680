// Stand-in for net.minecraft.client.renderer.entity.state.ZombieRenderState: plain state of a zombie-like entity.
package net.minecraft.client.renderer.entity.state;

public class ZombieRenderState extends LivingEntityRenderState {
}
