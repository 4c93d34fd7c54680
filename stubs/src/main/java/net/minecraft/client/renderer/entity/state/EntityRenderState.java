// Stand-in for net.minecraft.client.renderer.entity.state.EntityRenderState: what a renderer copies from an entity (plain state).
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
}
