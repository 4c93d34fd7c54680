// Stand-in for net.minecraft.client.model.EntityModel: an entity model over a baked root part (no drawing).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

public abstract class EntityModel<T extends EntityRenderState> {
    protected final ModelPart root;

    protected EntityModel(final ModelPart root) {
        this.root = root;
    }

    public ModelPart root() {
        return root;
    }

}
