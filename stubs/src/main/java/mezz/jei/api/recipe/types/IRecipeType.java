// Stand-in for mezz.jei.api.recipe.types.IRecipeType: a recipe type's id and recipe class; recipes are filed under it.
package mezz.jei.api.recipe.types;

import net.minecraft.resources.Identifier;

public interface IRecipeType<T> {
    Identifier getUid();

    Class<? extends T> getRecipeClass();

    static <T> IRecipeType<T> create(final String namespace, final String path, final Class<? extends T> recipeClass) {
        final Identifier uid = Identifier.fromNamespaceAndPath(namespace, path);
        return new IRecipeType<>() {
            @Override
            public Identifier getUid() {
                return uid;
            }

            @Override
            public Class<? extends T> getRecipeClass() {
                return recipeClass;
            }

            @Override
            public String toString() {
                return uid.toString();
            }
        };
    }
}
