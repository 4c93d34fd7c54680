/*
 * Registers the mod's JEI integration. The plugin identifies itself by a fixed id, adds the custom
 * anvil category built with JEI's GUI helper, and then gives that category a fixed list of three
 * anvil combinations. The recipes are registered under the category's TYPE, so they depend on the
 * category already being registered. The list only describes results for display; registering it
 * does not change how an anvil behaves.
 */
package com.belrador.revived_roses.compat.jei;

import com.belrador.revived_roses.ModItems;
import com.belrador.revived_roses.RevivedRoses;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

@JeiPlugin
public class RevivedRosesJeiPlugin implements IModPlugin {
    /**
     * JEI tells plugins apart by this id, so it must stay unique among the loaded plugins.
     */
    private static final Identifier UID = Identifier.parse("revived_roses:jei_plugin");

    @Override
    public Identifier getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category is built with the helper JEI supplies at registration time, which is where
        // its icon and arrow drawables come from.
        registration.addRecipeCategories(new RevivedAnvilRecipeCategory(
                registration.getJeiHelpers().getGuiHelper()
        ));
    }

    /**
     * The mod's items are resolved through get() while this method runs. The gear entry shows 4
     * gears for one iron ingot plus one redstone, the same per-craft count that AnvilMenuMixin
     * hands out.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Gear from iron + redstone, and ruby horse and nautilus armor from
        // their diamond versions + ruby.
        List<RevivedAnvilRecipe> recipes = List.of(
                new RevivedAnvilRecipe(
                        Identifier.parse("revived_roses:gear_anvil"),
                        new ItemStack(Items.IRON_INGOT),
                        new ItemStack(Items.REDSTONE),
                        new ItemStack(ModItems.GEAR.get(), 4)
                ),
                new RevivedAnvilRecipe(
                        Identifier.parse("revived_roses:ruby_horse_armor_anvil"),
                        new ItemStack(Items.DIAMOND_HORSE_ARMOR),
                        new ItemStack(ModItems.RUBY.get()),
                        new ItemStack(ModItems.RUBY_HORSE_ARMOR.get())
                ),
                new RevivedAnvilRecipe(
                        Identifier.parse("revived_roses:ruby_nautilus_armor_anvil"),
                        new ItemStack(Items.DIAMOND_NAUTILUS_ARMOR),
                        new ItemStack(ModItems.RUBY.get()),
                        new ItemStack(ModItems.RUBY_NAUTILUS_ARMOR.get())
                )
        );
        // Adding the recipes under RevivedAnvilRecipeCategory.TYPE sends them to that category for
        // layout.
        registration.addRecipes(RevivedAnvilRecipeCategory.TYPE, recipes);
        // Logs the list size, which is 3 for the list above.
        RevivedRoses.LOGGER.info("Registered {} custom anvil recipes with JEI", recipes.size());
    }
}
