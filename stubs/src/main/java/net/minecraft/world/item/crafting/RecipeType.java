// Stand-in for net.minecraft.world.item.crafting.RecipeType: the kind of a recipe.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>() {
    };
    RecipeType<StonecutterRecipe> STONECUTTING = new RecipeType<>() {
    };
}
