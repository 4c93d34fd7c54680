// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderer: makes and fills a block entity's render state (no drawing).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity, S> {
    S createRenderState();

    void extractRenderState(T blockEntity, S state, float partialTick);
}
