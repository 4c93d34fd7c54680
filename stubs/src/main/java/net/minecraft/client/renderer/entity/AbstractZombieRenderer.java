// Stand-in for net.minecraft.client.renderer.entity.AbstractZombieRenderer: zombie renderer base with adult/baby body and armour models (no drawing).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.world.entity.monster.zombie.Zombie;

public abstract class AbstractZombieRenderer<T extends Zombie, S extends ZombieRenderState, M extends ZombieModel<S>>
        extends MobRenderer<T, S, M> {
    protected final M adultModel;
    protected final M babyModel;
    protected final ArmorModelSet<M> adultArmorModels;
    protected final ArmorModelSet<M> babyArmorModels;

    protected AbstractZombieRenderer(final EntityRendererProvider.Context context, final M adultModel, final M babyModel,
            final ArmorModelSet<M> adultArmorModels, final ArmorModelSet<M> babyArmorModels) {
        // Vanilla also adds an armour layer built from the two armour sets; this stub only stores
        // them in fields.
        super(context, adultModel, 0.5F);
        this.adultModel = adultModel;
        this.babyModel = babyModel;
        this.adultArmorModels = adultArmorModels;
        this.babyArmorModels = babyArmorModels;
    }
}
