// Stand-in for mezz.jei.api.IModPlugin: a JEI plugin: its id and its category and recipe registrations.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;

public interface IModPlugin {
    Identifier getPluginUid();

    default void registerCategories(final IRecipeCategoryRegistration registration) {
    }

    default void registerRecipes(final IRecipeRegistration registration) {
    }
}
