// Stand-in for net.minecraft.world.item.crafting.Ingredient: a test on stacks that a recipe accepts.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    public Ingredient(List<Item> items) {
        this.items = List.copyOf(items);
    }

    @Override
    public boolean test(ItemStack stack) {
        return this.items.contains(stack.getItem());
    }
}
