/*
 * Draws beds, giving each of six mod bed blocks its own texture and falling back to the vanilla
 * bed material by color index. The constructor bakes head and foot model parts. m_6922_ picks
 * which parts to draw and their light, and renderPiece applies the shared transform and draws one
 * part. In a level only the half named by the BedPart property is drawn; with no level, both
 * halves are drawn facing SOUTH.
 */
package com.belrador.revived_roses.client.renderer;

import com.belrador.revived_roses.ModBlocks;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import it.unimi.dsi.fastutil.ints.Int2IntFunction;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BrightnessCombiner;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.entity.BedBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;

public class ModBedRenderer implements BlockEntityRenderer<BedBlockEntity> {
	private final ModelPart headRoot;
	private final ModelPart footRoot;

	public ModBedRenderer(BlockEntityRendererProvider.Context context) {
		this.headRoot = context.m_173582_(ModelLayers.f_171267_);
		this.footRoot = context.m_173582_(ModelLayers.f_171266_);
	}

	@Override
	public void m_6922_(BedBlockEntity blockEntity, float partialTick, PoseStack poseStack,
			MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
		Material material = materialFor(blockEntity);
		Level level = blockEntity.m_58904_();

		if (level != null) {
			BlockState blockState = blockEntity.m_58900_();
			// Pairs the two bed halves so light can be merged across them; the final predicate
			// always answers false.
			DoubleBlockCombiner.NeighborCombineResult<? extends BedBlockEntity> neighborCombineResult = DoubleBlockCombiner
					.m_52822_(
							BlockEntityType.f_58940_,
							BedBlock::m_49559_,
							BedBlock::m_49557_,
							ChestBlock.f_51478_,
							blockState,
							level,
							blockEntity.m_58899_(),
							(levelAccessor, blockPos) -> false);
			// The BrightnessCombiner result maps the incoming packedLight to the light this half
			// is drawn with.
			int combinedBrightness = ((Int2IntFunction) neighborCombineResult.m_5649_(new BrightnessCombiner()))
					.get(packedLight);
			renderPiece(
					poseStack,
					multiBufferSource,
					blockState.m_61143_(BedBlock.f_49440_) == BedPart.HEAD ? this.headRoot : this.footRoot,
					blockState.m_61143_(BedBlock.f_54117_),
					material,
					combinedBrightness,
					packedOverlay,
					false);
		} else {
			// With no level, the foot's true flag shifts it -1 on Z so the two halves sit end to
			// end.
			renderPiece(poseStack, multiBufferSource, this.headRoot, Direction.SOUTH, material, packedLight,
					packedOverlay, false);
			renderPiece(poseStack, multiBufferSource, this.footRoot, Direction.SOUTH, material, packedLight,
					packedOverlay, true);
		}
	}

	/**
	 * A LAVENDER_BED state, for example, yields revived_roses:entity/bed/lavender. Any other bed
	 * indexes Sheets.f_110744_ by the m_41060_ value of m_58731_, so that value must fall inside
	 * the array.
	 */
	private static Material materialFor(BedBlockEntity blockEntity) {
		BlockState blockState = blockEntity.m_58900_();
		if (blockState.m_60713_(ModBlocks.BRIGHT_GREEN_BED.get())) {
			return modBed("bright_green");
		}
		if (blockState.m_60713_(ModBlocks.LAVENDER_BED.get())) {
			return modBed("lavender");
		}
		if (blockState.m_60713_(ModBlocks.ROSE_BED.get())) {
			return modBed("rose");
		}
		if (blockState.m_60713_(ModBlocks.SKY_BLUE_BED.get())) {
			return modBed("sky_blue");
		}
		if (blockState.m_60713_(ModBlocks.SLATE_BLUE_BED.get())) {
			return modBed("slate_blue");
		}
		if (blockState.m_60713_(ModBlocks.SPRING_GREEN_BED.get())) {
			return modBed("spring_green");
		}
		return Sheets.f_110744_[blockEntity.m_58731_().m_41060_()];
	}

	private static Material modBed(String textureName) {
		return new Material(Sheets.f_110736_,
				new ResourceLocation("revived_roses", "entity/bed/" + textureName));
	}

	private static void renderPiece(PoseStack poseStack, MultiBufferSource multiBufferSource, ModelPart modelPart,
			Direction direction, Material material, int packedLight, int packedOverlay, boolean footOffset) {
		// Lifts by 0.5625 and optionally shifts the foot, then rotates 90 degrees. It then turns
		// by 180 plus the direction's angle about the block centre, moving to 0.5 and back so the
		// piece stays on its block.
		poseStack.m_85836_();
		poseStack.m_252880_(0.0F, 0.5625F, footOffset ? -1.0F : 0.0F);
		poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
		poseStack.m_252880_(0.5F, 0.5F, 0.5F);
		poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F + direction.m_122435_()));
		poseStack.m_252880_(-0.5F, -0.5F, -0.5F);

		VertexConsumer vertexConsumer = material.m_119194_(multiBufferSource, RenderType::m_110446_);
		modelPart.m_104301_(poseStack, vertexConsumer, packedLight, packedOverlay);
		// The pop undoes these transforms so they do not carry into the caller's pose.
		poseStack.m_85849_();
	}
}
