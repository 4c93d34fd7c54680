/*
 * Runs at the start of every quickMoveStack on item-combiner menus and records whether an anvil's
 * gear output is being shift-clicked, before the result moves. Only a quick move from the anvil's
 * result slot while it holds gears marks the menu in AnvilShiftTracker with the output count.
 * Every other quick move clears that menu's entry, so AnvilMenuMixin's onTake can tell shift-takes
 * apart from clicks.
 */
package com.belrador.revived_roses.mixin;

import com.belrador.revived_roses.ModItems;
import com.belrador.revived_roses.util.AnvilShiftTracker;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemCombinerMenu.class)
public abstract class ItemCombinerMenuMixin {
    @Shadow
    protected ResultContainer resultSlots;

    @Shadow
    public abstract int getResultSlot();

    @Inject(method = "quickMoveStack", at = @At("HEAD"))
    private void revivedRoses$markAnvilGearShiftTake(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
        // Assigning this to Object makes the instanceof check against the real menu type possible.
        Object self = this;
        ItemStack result = this.resultSlots.getItem(0);
        if (self instanceof AnvilMenu && index == this.getResultSlot() && result.is(ModItems.GEAR.get())) {
            AnvilShiftTracker.mark(self, result.getCount());
        } else {
            AnvilShiftTracker.clear(self);
        }
    }
}
