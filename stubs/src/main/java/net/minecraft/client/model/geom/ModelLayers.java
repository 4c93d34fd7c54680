// Stand-in for net.minecraft.client.model.geom.ModelLayers: the vanilla layer names the mod's renderers bake.
package net.minecraft.client.model.geom;

import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.resources.Identifier;

public final class ModelLayers {
    public static final ModelLayerLocation CHICKEN = register("chicken");
    public static final ModelLayerLocation ZOMBIE = register("zombie");
    public static final ModelLayerLocation ZOMBIE_BABY = register("zombie_baby");
    public static final ArmorModelSet<ModelLayerLocation> ZOMBIE_ARMOR = armor("zombie");
    public static final ArmorModelSet<ModelLayerLocation> ZOMBIE_BABY_ARMOR = armor("zombie_baby");

    private static ModelLayerLocation register(final String model) {
        return register(model, "main");
    }

    /**
     * Vanilla's register also adds each location to a set of all layers and throws on a duplicate;
     * this stub keeps no such record.
     */
    private static ModelLayerLocation register(final String model, final String layer) {
        return new ModelLayerLocation(Identifier.fromNamespaceAndPath("minecraft", model), layer);
    }

    private static ArmorModelSet<ModelLayerLocation> armor(final String model) {
        return new ArmorModelSet<>(register(model, "helmet"), register(model, "chestplate"),
                register(model, "leggings"), register(model, "boots"));
    }

    private ModelLayers() {
    }
}
