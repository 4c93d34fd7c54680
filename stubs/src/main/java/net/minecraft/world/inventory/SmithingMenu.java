// Stand-in for net.minecraft.world.inventory.SmithingMenu: template, base and addition slots; no recipe engine, so the result slot keeps what was set there.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SmithingMenu extends ItemCombinerMenu {
    public SmithingMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public SmithingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.SMITHING, containerId, inventory, access, new ItemCombinerMenuSlotDefinition(3));
    }

    @Override
    protected boolean mayPickup(Player player, boolean hasStack) {
        return hasStack;
    }

    @Override
    protected void onTake(Player player, ItemStack stack) {
        for (int i = 0; i < 3; i++) {
            ItemStack input = this.inputSlots.getItem(i);
            if (!input.isEmpty()) {
                input.shrink(1);
                this.inputSlots.setItem(i, input);
            }
        }
    }

    /**
     * Empty here, so no result is computed from the inputs; vanilla looks up a matching smithing
     * recipe.
     */
    @Override
    public void createResult() {
    }
}
