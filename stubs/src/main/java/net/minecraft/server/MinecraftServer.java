// Stand-in for net.minecraft.server.MinecraftServer: holds the recipe manager and the registries of a running game.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();

    public RecipeManager getRecipeManager() {
        return this.recipeManager;
    }

    public ReloadableServerRegistries.Holder reloadableRegistries() {
        return this.reloadableRegistries;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILTIN;
    }
}
