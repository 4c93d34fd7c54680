// Stand-in for net.minecraft.world.item.crafting.RecipeManager: recipes by id; nothing loads data packs here, so it holds none.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class RecipeManager {
    /**
     * Nothing adds to this map, so byKey and getRecipeFor always return empty; Minecraft fills it
     * from data pack recipes.
     */
    private final Map<ResourceKey<Recipe<?>>, RecipeHolder<?>> recipes = new LinkedHashMap<>();

    public Optional<RecipeHolder<?>> byKey(ResourceKey<Recipe<?>> id) {
        return Optional.ofNullable(this.recipes.get(id));
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return this.recipes.values().stream()
                .filter(holder -> holder.value().getType() == type)
                .map(holder -> (RecipeHolder<T>) holder)
                .filter(holder -> holder.value().matches(input, level))
                .findFirst();
    }
}
