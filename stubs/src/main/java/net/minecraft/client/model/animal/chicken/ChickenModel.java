// Stand-in for net.minecraft.client.model.animal.chicken.ChickenModel: the chicken body model (no drawing).
package net.minecraft.client.model.animal.chicken;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ChickenRenderState;

public class ChickenModel extends EntityModel<ChickenRenderState> {
    public ChickenModel(final ModelPart root) {
        super(root);
    }
}
