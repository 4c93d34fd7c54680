// Stand-in for net.minecraft.world.inventory.ResultContainer: the single output slot of a crafting menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ResultContainer implements Container {
    private ItemStack item = ItemStack.EMPTY;

    @Override
    public int getContainerSize() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return this.item.isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.item;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack taken = this.item;
        this.item = ItemStack.EMPTY;
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return this.removeItem(slot, 0);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.item = stack;
    }

    @Override
    public void setChanged() {
    }

    @Override
    public void clearContent() {
        this.item = ItemStack.EMPTY;
    }
}
