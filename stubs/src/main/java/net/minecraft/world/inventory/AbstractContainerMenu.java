// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu: slots, the carried stack, and plain pickup and shift-click moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = this.slots.size();
        this.slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return this.slots.get(index);
    }

    public ItemStack getCarried() {
        return this.carried;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public void slotsChanged(Container container) {
    }

    public void clicked(int slotId, int button, ContainerInput input, Player player) {
        // Returns for any id outside the slots; Minecraft drops the carried stack for a click
        // outside the window.
        if (slotId < 0 || slotId >= this.slots.size()) {
            return;
        }
        Slot slot = this.slots.get(slotId);
        if (input == ContainerInput.QUICK_MOVE) {
            if (slot.mayPickup(player)) {
                // Runs quickMoveStack once; Minecraft repeats it while it keeps moving the same
                // item.
                this.quickMoveStack(player, slotId);
            }
            return;
        }
        ItemStack inSlot = slot.getItem();
        if (this.carried.isEmpty()) {
            if (!inSlot.isEmpty() && slot.mayPickup(player)) {
                ItemStack taken = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
                this.carried = taken;
                slot.onTake(player, taken);
            }
        } else if (inSlot.isEmpty()) {
            if (slot.mayPlace(this.carried)) {
                int amount = Math.min(button == 0 ? this.carried.getCount() : 1, slot.getMaxStackSize(this.carried));
                slot.set(this.carried.split(amount));
            }
        } else if (ItemStack.isSameItemSameComponents(inSlot, this.carried)) {
            if (slot.mayPlace(this.carried)) {
                int amount = Math.min(button == 0 ? this.carried.getCount() : 1, slot.getMaxStackSize(inSlot) - inSlot.getCount());
                this.carried.shrink(Math.max(amount, 0));
                inSlot.grow(Math.max(amount, 0));
                slot.setChanged();
            } else if (slot.mayPickup(player) && this.carried.getCount() + inSlot.getCount() <= this.carried.getMaxStackSize()) {
                ItemStack taken = slot.remove(inSlot.getCount());
                this.carried.grow(taken.getCount());
                slot.onTake(player, taken);
            }
        } else if (slot.mayPlace(this.carried) && slot.mayPickup(player)) {
            ItemStack previous = inSlot;
            slot.set(this.carried);
            this.carried = previous;
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = this.slots.get(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.getItem();
                if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int amount = Math.min(stack.getCount(), slot.getMaxStackSize(target) - target.getCount());
                    if (amount > 0) {
                        target.grow(amount);
                        stack.shrink(amount);
                        slot.setChanged();
                        moved = true;
                    }
                } else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
