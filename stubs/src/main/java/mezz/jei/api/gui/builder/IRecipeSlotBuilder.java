// Stand-in for mezz.jei.api.gui.builder.IRecipeSlotBuilder: fills one recipe slot with stacks.
package mezz.jei.api.gui.builder;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder add(ItemStack stack);
}
