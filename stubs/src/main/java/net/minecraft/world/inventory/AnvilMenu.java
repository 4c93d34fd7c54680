// Stand-in for net.minecraft.world.inventory.AnvilMenu: two inputs whose result, level cost and material cost come from NeoForge's AnvilUpdateEvent.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

public class AnvilMenu extends ItemCombinerMenu {
    private final DataSlot cost = DataSlot.standalone();
    public int repairItemCountCost;

    public AnvilMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public AnvilMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.ANVIL, containerId, inventory, access, new ItemCombinerMenuSlotDefinition(2));
    }

    @Override
    protected boolean mayPickup(Player player, boolean hasStack) {
        return (player.getAbilities().instabuild || player.experienceLevel >= this.cost.get()) && this.cost.get() > 0;
    }

    @Override
    protected void onTake(Player player, ItemStack stack) {
        int levels = this.cost.get();
        int materials = this.repairItemCountCost;
        if (!player.getAbilities().instabuild) {
            player.giveExperienceLevels(-levels);
        }
        // Unlike Minecraft, taking the result never damages the anvil block or plays a sound.
        this.inputSlots.setItem(0, ItemStack.EMPTY);
        ItemStack right = this.inputSlots.getItem(1);
        if (materials > 0 && right.getCount() > materials) {
            right.shrink(materials);
            this.inputSlots.setItem(1, right);
        } else {
            this.inputSlots.setItem(1, ItemStack.EMPTY);
        }
        this.cost.set(0);
    }

    @Override
    public void createResult() {
        ItemStack left = this.inputSlots.getItem(0);
        ItemStack right = this.inputSlots.getItem(1);
        this.resultSlots.setItem(0, ItemStack.EMPTY);
        this.cost.set(0);
        this.repairItemCountCost = 0;
        if (left.isEmpty()) {
            return;
        }
        // Gives no result unless an AnvilUpdateEvent handler sets one; Minecraft's anvil also
        // works out repairs and combinations by itself.
        AnvilUpdateEvent event = NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(left, right));
        if (!event.getOutput().isEmpty()) {
            this.resultSlots.setItem(0, event.getOutput());
            this.cost.set(event.getXpCost());
            this.repairItemCountCost = event.getMaterialCost();
        }
    }

    public int getCost() {
        return this.cost.get();
    }
}
