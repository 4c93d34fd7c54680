// Stand-in for net.minecraft.world.inventory.ItemCombinerMenu: input slots, one result slot and the player's 36 inventory slots; changed inputs rebuild the result.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Lacks Minecraft's return of the input items to the player when the menu closes.
 */
public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final ContainerLevelAccess access;
    protected final Container inputSlots;
    protected final ResultContainer resultSlots = new ResultContainer();
    private final int resultSlot;

    public ItemCombinerMenu(MenuType<?> menuType, int containerId, Inventory inventory, ContainerLevelAccess access,
            ItemCombinerMenuSlotDefinition slotDefinition) {
        super(menuType, containerId);
        this.access = access;
        this.inputSlots = new SimpleContainer(slotDefinition.inputSlots()) {
            @Override
            public void setChanged() {
                super.setChanged();
                ItemCombinerMenu.this.slotsChanged(this);
            }
        };
        for (int i = 0; i < slotDefinition.inputSlots(); i++) {
            // Input slots accept any item here; Minecraft's slot definition gives each input its
            // own placement test.
            this.addSlot(new Slot(this.inputSlots, i));
        }
        this.resultSlot = slotDefinition.getResultSlot();
        this.addSlot(new Slot(this.resultSlots, 0) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public boolean mayPickup(Player player) {
                return ItemCombinerMenu.this.mayPickup(player, this.hasItem());
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                ItemCombinerMenu.this.onTake(player, stack);
            }
        });
        for (int i = 0; i < 36; i++) {
            this.addSlot(new Slot(inventory, i));
        }
    }

    protected abstract boolean mayPickup(Player player, boolean hasStack);

    protected abstract void onTake(Player player, ItemStack stack);

    public abstract void createResult();

    public int getResultSlot() {
        return this.resultSlot;
    }

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        if (container == this.inputSlots) {
            this.createResult();
        }
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        int inventoryStart = this.resultSlot + 1;
        boolean moved = index < inventoryStart
                ? this.moveItemStackTo(stack, inventoryStart, this.slots.size(), index == this.resultSlot)
                : this.moveItemStackTo(stack, 0, this.resultSlot, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        slot.onTake(player, stack);
        return original;
    }
}
