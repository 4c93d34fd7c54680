// Stand-in for net.minecraft.client.renderer.entity.ArmorModelSet: one value per armour slot (head, chest, legs, feet).
package net.minecraft.client.renderer.entity;

import java.util.function.Function;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public record ArmorModelSet<T>(T head, T chest, T legs, T feet) {
    public static <T> ArmorModelSet<T> bake(final ArmorModelSet<ModelLayerLocation> locations,
            final EntityModelSet modelSet, final Function<? super ModelPart, ? extends T> factory) {
        return new ArmorModelSet<>(factory.apply(modelSet.bakeLayer(locations.head())),
                factory.apply(modelSet.bakeLayer(locations.chest())),
                factory.apply(modelSet.bakeLayer(locations.legs())),
                factory.apply(modelSet.bakeLayer(locations.feet())));
    }
}
