/*
 * Defines the JEI category that shows RevivedAnvilRecipe entries in a 116 by 40 panel under an
 * anvil icon. The constructor builds the icon and the standard recipe arrow once from JEI's GUI
 * helper. setRecipe places the two inputs and the output on one row, and draw paints only the
 * arrow between them, since JEI renders the slot contents itself.
 */
package com.belrador.revived_roses.compat.jei;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class RevivedAnvilRecipeCategory implements IRecipeCategory<RevivedAnvilRecipe> {
    /**
     * This key lives in the revived_roses namespace, and the plugin adds its recipes under this
     * same constant, which is how those recipes reach this category.
     */
    public static final IRecipeType<RevivedAnvilRecipe> TYPE = IRecipeType.create("revived_roses", "anvil", RevivedAnvilRecipe.class);

    private final IDrawable icon;
    private final IDrawable arrow;

    public RevivedAnvilRecipeCategory(IGuiHelper guiHelper) {
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(Items.ANVIL));
        this.arrow = guiHelper.getRecipeArrow();
    }

    @Override
    public IRecipeType<RevivedAnvilRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.revived_roses.anvil");
    }

    @Override
    public int getWidth() {
        // The width has to reach past the output slot placed at x 95.
        return 116;
    }

    @Override
    public int getHeight() {
        return 40;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RevivedAnvilRecipe recipe, IFocusGroup focuses) {
        // The slots sit at x 1, 31 and 95 on row y 12, which leaves x 61 free for the arrow drawn
        // in draw. If one position moves, check the others against the 116-pixel width.
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 12).add(recipe.left());
        builder.addSlot(RecipeIngredientRole.INPUT, 31, 12).add(recipe.right());
        builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 12).add(recipe.output());
    }

    @Override
    public void draw(RevivedAnvilRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphicsExtractor guiGraphics, double mouseX, double mouseY) {
        // The arrow is drawn at the same y as the slots, so it lines up with their row.
        arrow.draw(guiGraphics, 61, 12);
    }
}
