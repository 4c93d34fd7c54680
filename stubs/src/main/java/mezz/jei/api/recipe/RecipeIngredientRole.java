// Stand-in for mezz.jei.api.recipe.RecipeIngredientRole: whether a slot is a recipe input or output.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT,
    OUTPUT
}
