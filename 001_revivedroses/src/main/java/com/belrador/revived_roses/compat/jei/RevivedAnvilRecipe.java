/*
 * Holds one anvil combination for JEI to display: a recipe id, the left and right input stacks,
 * and the resulting output stack.
 */
package com.belrador.revived_roses.compat.jei;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record RevivedAnvilRecipe(Identifier id, ItemStack left, ItemStack right, ItemStack output) {
}
