// Stand-in for net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition: how many input slots a combining menu has; the result slot follows them.
package net.minecraft.world.inventory;

public record ItemCombinerMenuSlotDefinition(int inputSlots) {
    public int getResultSlot() {
        return this.inputSlots;
    }
}
