// Stand-in for net.minecraft.world.item.crafting.CraftingInput: a crafting grid of stacks.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public final class CraftingInput implements RecipeInput {
    private final List<ItemStack> items;

    private CraftingInput(List<ItemStack> items) {
        this.items = items;
    }

    /**
     * Drops width and height, which vanilla keeps for shaped matching.
     */
    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        return new CraftingInput(List.copyOf(items));
    }

    @Override
    public ItemStack getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
