/*
 * Draws the hostile pigman with vanilla zombie body and armor models but its own texture. The
 * short constructor passes the standard zombie adult, baby and armor layer locations to the full
 * constructor, which bakes them into adult and baby models. Every render state gets the same
 * texture, so baby and adult look alike.
 */
package com.belrador.revived_roses.client.renderer;

import com.belrador.revived_roses.nether_reactor.HostilePigmanEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;

public class HostilePigmanRenderer extends AbstractZombieRenderer<HostilePigmanEntity, ZombieRenderState, ZombieModel<ZombieRenderState>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("revived_roses", "textures/entity/hostile_zp.png");

    public HostilePigmanRenderer(EntityRendererProvider.Context context) {
        // Any other layers can be given through the second constructor, and the texture stays the
        // same either way.
        this(context, ModelLayers.ZOMBIE, ModelLayers.ZOMBIE_BABY, ModelLayers.ZOMBIE_ARMOR, ModelLayers.ZOMBIE_BABY_ARMOR);
    }

    public HostilePigmanRenderer(
            EntityRendererProvider.Context context,
            ModelLayerLocation adultMobLayer,
            ModelLayerLocation babyMobLayer,
            ArmorModelSet<ModelLayerLocation> adultArmor,
            ArmorModelSet<ModelLayerLocation> babyArmor
    ) {
        // Armor sets are baked with ZombieModel::new, so armor follows the zombie shape for both
        // ages.
        super(context, new ZombieModel<>(context.bakeLayer(adultMobLayer)), new ZombieModel<>(context.bakeLayer(babyMobLayer)), ArmorModelSet.bake(adultArmor, context.getModelSet(), ZombieModel::new), ArmorModelSet.bake(babyArmor, context.getModelSet(), ZombieModel::new));
    }

    @Override
    public Identifier getTextureLocation(ZombieRenderState state) {
        // The state is ignored, so every pose and age uses hostile_zp.png.
        return TEXTURE;
    }

    @Override
    public ZombieRenderState createRenderState() {
        return new ZombieRenderState();
    }
}
