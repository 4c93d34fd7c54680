// Stand-in for net.minecraft.client.model.monster.zombie.ZombieModel: the zombie body model (no drawing).
package net.minecraft.client.model.monster.zombie;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;

public class ZombieModel<S extends ZombieRenderState> extends EntityModel<S> {
    public ZombieModel(final ModelPart root) {
        super(root);
    }
}
