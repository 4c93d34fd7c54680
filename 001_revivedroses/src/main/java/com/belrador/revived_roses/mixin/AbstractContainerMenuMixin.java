/*
 * Takes over a click on an anvil's result slot when input positions 0 and 1 hold two fixed vanilla
 * items and the shown result is the gear item, and does the craft itself instead of the normal
 * handling. It works out a craft count from the click type, the inputs and the carried stack, and
 * charges the level cost. It then lowers both inputs by that count, clears the result and hands
 * out four gears per craft. ItemCombinerMenuAccessor supplies the menu's input container, result
 * container and level access.
 */
package com.belrador.revived_roses.mixin;

import com.belrador.revived_roses.ModItems;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {
    @Inject(method = "clicked", at = @At("HEAD"), cancellable = true)
    private void revivedRoses$handleGearAnvilClick(int slotId, int button, ClickType clickType, Player player, CallbackInfo ci) {
        AbstractContainerMenu self = (AbstractContainerMenu) (Object) this;
        // Binds the same menu under both types, so that the level cost comes from the anvil view
        // and the result slot index comes from the combiner view.
        if (!(self instanceof AnvilMenu anvilMenu) || !(self instanceof ItemCombinerMenu combinerMenu)) {
            return;
        }

        // Only PICKUP and QUICK_MOVE on the result slot index are handled here; any other click
        // goes on to normal handling.
        if (slotId != combinerMenu.m_266562_() || (clickType != ClickType.PICKUP && clickType != ClickType.QUICK_MOVE)) {
            return;
        }

        ItemCombinerMenuAccessor accessor = (ItemCombinerMenuAccessor) combinerMenu;
        Container input = accessor.revivedRoses$getInputSlots();
        ResultContainer resultSlots = accessor.revivedRoses$getResultSlots();

        ItemStack left = input.m_8020_(0);
        ItemStack right = input.m_8020_(1);
        ItemStack visibleResult = resultSlots.m_8020_(0);

        // Returning without cancelling leaves every other anvil combination to the normal click
        // logic.
        if (!left.m_150930_(Items.f_42416_) || !right.m_150930_(Items.f_42451_) || !visibleResult.m_150930_(ModItems.GEAR.get())) {
            return;
        }

        int availableCrafts = Math.min(left.m_41613_(), right.m_41613_());
        // Cancels even when no craft is possible, so the shown result is not handed out by the
        // normal click.
        if (availableCrafts <= 0) {
            ci.cancel();
            return;
        }

        // As for the normal anvil pickup, a survival player without the cost in levels takes
        // nothing.
        if (!player.m_150110_().f_35937_ && player.f_36078_ < anvilMenu.m_39028_()) {
            ci.cancel();
            return;
        }

        int crafts;
        if (clickType == ClickType.QUICK_MOVE) {
            crafts = availableCrafts;
        } else {
            ItemStack carried = self.m_142621_();
            // A carried stack that is not gear, or is already at its m_41741_ limit, blocks the
            // pickup.
            if (!carried.m_41619_() && (!carried.m_150930_(ModItems.GEAR.get()) || carried.m_41613_() >= carried.m_41741_())) {
                ci.cancel();
                return;
            }

            // One craft per four shown gears, at least one. For example, 12 shown gives 3 crafts,
            // which is cut to 2 if availableCrafts is 2.
            crafts = Math.min(availableCrafts, Math.max(1, visibleResult.m_41613_() / 4));
            int outputCount = crafts * 4;

            if (!carried.m_41619_()) {
                // For example, 60 of 64 carried and 3 crafts gives min(12, 4) = 4, so 1 craft.
                // With only 2 free, one craft still runs and the overflow goes through giveGears.
                outputCount = Math.min(outputCount, carried.m_41741_() - carried.m_41613_());
                crafts = Math.max(1, outputCount / 4);
            }
        }

        // Each craft yields four gears
        int totalOutput = crafts * 4;

        if (!player.m_150110_().f_35937_) {
            player.m_6749_(-anvilMenu.m_39028_());
        }

        left.m_41774_(crafts);
        right.m_41774_(crafts);
        // Emptied inputs are replaced by the empty constant before the container is flagged with
        // m_6596_.
        input.m_6836_(0, left.m_41619_() ? ItemStack.f_41583_ : left);
        input.m_6836_(1, right.m_41619_() ? ItemStack.f_41583_ : right);
        input.m_6596_();
        resultSlots.m_6836_(0, ItemStack.f_41583_);

        if (clickType == ClickType.QUICK_MOVE) {
            giveGears(player, totalOutput);
        } else {
            ItemStack carried = self.m_142621_();
            ItemStack merged;
            if (carried.m_41619_()) {
                // With nothing carried, at most 64 gears go to the cursor; the rest goes through
                // giveGears.
                merged = new ItemStack(ModItems.GEAR.get(), Math.min(totalOutput, 64));
                totalOutput -= Math.min(totalOutput, 64);
            } else {
                int added = Math.min(totalOutput, carried.m_41741_() - carried.m_41613_());
                carried.m_41769_(added);
                totalOutput -= added;
                merged = carried;
            }
            self.m_142503_(merged);
            if (totalOutput > 0) {
                giveGears(player, totalOutput);
            }
        }

        ContainerLevelAccess access = accessor.revivedRoses$getAccess();
        access.m_39292_((level, pos) -> level.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.1F + 0.9F));

        anvilMenu.m_6640_();
        anvilMenu.m_38946_();
        ci.cancel();
    }

    /**
     * Splits count into stacks of at most 64; for example, 150 gives 64, 64 and 22. Any stack that
     * m_36356_ rejects is passed to m_36176_ instead.
     */
    private static void giveGears(Player player, int count) {
        while (count > 0) {
            ItemStack stack = new ItemStack(ModItems.GEAR.get(), Math.min(count, 64));
            count -= stack.m_41613_();
            if (!player.m_36356_(stack)) {
                player.m_36176_(stack, false);
            }
        }
    }
}
