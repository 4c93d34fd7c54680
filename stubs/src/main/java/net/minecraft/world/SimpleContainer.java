// Stand-in for net.minecraft.world.SimpleContainer: a fixed array of slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        this.items = new ItemStack[size];
        java.util.Arrays.fill(this.items, ItemStack.EMPTY);
    }

    @Override
    public int getContainerSize() {
        return this.items.length;
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : this.items) {
            if (!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return slot >= 0 && slot < this.items.length ? this.items[slot] : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack taken = this.getItem(slot).split(amount);
        if (!taken.isEmpty()) {
            this.setChanged();
        }
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = this.getItem(slot);
        this.items[slot] = ItemStack.EMPTY;
        return stack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Stored as given; the game's setItem also trims the stack to the container's max stack
        // size.
        this.items[slot] = stack;
        this.setChanged();
    }

    /**
     * Empty; the game's notifies registered listeners.
     */
    @Override
    public void setChanged() {
    }

    @Override
    public void clearContent() {
        java.util.Arrays.fill(this.items, ItemStack.EMPTY);
        this.setChanged();
    }
}
