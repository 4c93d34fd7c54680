package com.belrador.revived_roses.mixin;

import com.belrador.revived_roses.ModItems;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A netherite chair result needs at least two diamond chairs in the base slot;
 * taking it consumes one more diamond chair.
 */
@Mixin(SmithingMenu.class)
public abstract class SmithingMenuMixin extends ItemCombinerMenu {

    private SmithingMenuMixin(MenuType<?> type, int containerId, Inventory inventory, ContainerLevelAccess access, ItemCombinerMenuSlotDefinition slots) {
        super(type, containerId, inventory, access, slots);
    }

    @Unique
    private boolean revivedRoses$netheriteChairResult;

    /**
     * At TAIL the vanilla result is already set. An invalid base clears it and leaves the result
     * slot empty.
     */
    @Inject(method = "createResult", at = @At("TAIL"))
    private void revivedRoses$requireTwoDiamondChairs(CallbackInfo ci) {
        ItemStack result = this.resultSlots.getItem(0);
        this.revivedRoses$netheriteChairResult = result.is(ModItems.NETHERITE_CHAIR.get());
        if (!this.revivedRoses$netheriteChairResult) {
            return;
        }

        ItemStack base = this.inputSlots.getItem(1);
        // Vanilla uses one base item on take, and onTake below removes a second. That is why a
        // count of 2 is required.
        if (!base.is(ModItems.DIAMOND_CHAIR.get()) || base.getCount() < 2) {
            this.resultSlots.setItem(0, ItemStack.EMPTY);
            this.revivedRoses$netheriteChairResult = false;
        }
    }

    /**
     * At HEAD, before vanilla uses one chair, this removes the second one. It decides by the last
     * result, since a shift-click hands onTake the stack already moved out, which is empty.
     */
    @Inject(method = "onTake", at = @At("HEAD"))
    private void revivedRoses$consumeSecondDiamondChair(Player player, ItemStack taken, CallbackInfo ci) {
        if (!this.revivedRoses$netheriteChairResult) {
            return;
        }

        ItemStack base = this.inputSlots.getItem(1);
        if (base.is(ModItems.DIAMOND_CHAIR.get())) {
            base.shrink(1);
            // The slot is set again and marked changed so the menu sees the new count.
            this.inputSlots.setItem(1, base);
            this.inputSlots.setChanged();
        }
    }
}
