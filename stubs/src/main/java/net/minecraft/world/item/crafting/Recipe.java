// Stand-in for net.minecraft.world.item.crafting.Recipe: matches an input and assembles its result (no recipe engine drives it here).
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);

    ItemStack assemble(T input);

    RecipeType<? extends Recipe<T>> getType();
}
