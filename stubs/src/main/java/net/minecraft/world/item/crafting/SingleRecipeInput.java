// Stand-in for net.minecraft.world.item.crafting.SingleRecipeInput: one stack as a recipe input.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SingleRecipeInput(ItemStack item) implements RecipeInput {
    @Override
    public ItemStack getItem(int index) {
        return this.item;
    }

    @Override
    public int size() {
        return 1;
    }
}
