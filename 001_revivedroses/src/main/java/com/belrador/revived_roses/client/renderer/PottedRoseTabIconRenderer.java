/*
 * Renders an item as a potted rose block that swaps between two potted blocks each second, drawn
 * brighter than normal. m_108829_ ignores the passed light, overlay and display context, and draws
 * the chosen block's default state with a fixed light value through a separate buffer source.
 */
package com.belrador.revived_roses.client.renderer;

import com.belrador.revived_roses.ModBlocks;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class PottedRoseTabIconRenderer extends BlockEntityWithoutLevelRenderer {
        private static final float ICON_BRIGHTNESS = 1.25F;

        public PottedRoseTabIconRenderer() {
                this(Minecraft.m_91087_().m_167982_(),
                                Minecraft.m_91087_().m_167973_());
        }

        private PottedRoseTabIconRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher,
                        EntityModelSet entityModelSet) {
                super(blockEntityRenderDispatcher, entityModelSet);
        }

        @Override
        public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                        MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
                // Alternates between the two potted roses every second
                boolean evenSecond = System.currentTimeMillis() / 1000L % 2L == 0L;
                // At 3500 ms the quotient 3 is odd, so the cyan pot is drawn; at 4200 ms the
                // quotient 4 picks POTTED_ROSE.
                BlockState potBlock = (evenSecond ? ModBlocks.POTTED_ROSE.get()
                                : ModBlocks.POTTED_CYAN_ROSE.get()).m_49966_();
                poseStack.m_85836_();

                Minecraft minecraft = Minecraft.m_91087_();
                // This buffer is used instead of bufferSource so m_109911_ runs on it while the
                // 1.25 color is still set.
                MultiBufferSource.BufferSource fullbrightBuffer = minecraft.m_91269_().m_110104_();
                RenderSystem.setShaderColor(ICON_BRIGHTNESS, ICON_BRIGHTNESS, ICON_BRIGHTNESS, 1.0F);
                minecraft.m_91289_().m_110912_(potBlock, poseStack, fullbrightBuffer, 15728880,
                                OverlayTexture.f_118083_);
                fullbrightBuffer.m_109911_();
                // Puts the color back to 1.0 so later rendering is not brightened.
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                poseStack.m_85849_();
        }
}
