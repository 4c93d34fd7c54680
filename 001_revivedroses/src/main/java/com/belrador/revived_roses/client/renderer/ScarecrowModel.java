/*
 * Defines the scarecrow's geometry and the layer id it is baked under. createBodyLayer builds the
 * mesh; the renderer bakes that layer and passes the root part to the constructor. The model adds
 * no pose setup of its own, so the parts stay where the mesh places them.
 */
package com.belrador.revived_roses.client.renderer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * A pumpkin head and a straw body with outstretched arms on a post.
 */
public class ScarecrowModel extends EntityModel<LivingEntityRenderState> {
    /**
     * The definition from createBodyLayer must be registered under this location, or bakeLayer
     * cannot find it.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("revived_roses", "scarecrow"), "main");

    public ScarecrowModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Units are pixels, and y grows downward from the origin. The head spans y -8 to 0 and the
        // body 0 to 12. The arms are a 24-wide bar at y 1 to 3, and the post runs from 12 to 24
        // below the body. All parts sit at a zero offset.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
        root.addOrReplaceChild("arms", CubeListBuilder.create().texOffs(0, 32).addBox(-12.0F, 1.0F, -1.0F, 24.0F, 2.0F, 2.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
        root.addOrReplaceChild("post", CubeListBuilder.create().texOffs(0, 16).addBox(-1.0F, 12.0F, -1.0F, 2.0F, 12.0F, 2.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
        // The 64 by 64 size must match the texture's layout; each texOffs value is the corner of
        // that part's UV area on it.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
