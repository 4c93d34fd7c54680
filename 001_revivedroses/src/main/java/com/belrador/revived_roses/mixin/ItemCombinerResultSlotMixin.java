/*
 * Replaces the take logic of the combiner menu's result slot when the menu is an anvil and its two
 * inputs are the fixed vanilla items; unlike the click mixin, it does not check that the result is
 * gear. The craft count comes from the shift flag and output count that AnvilShiftTracker holds
 * for this menu. It then charges the level cost, lowers the inputs, clears the result, puts the
 * gears beyond the taken stack into the player's inventory and plays a sound.
 */
package com.belrador.revived_roses.mixin;

import com.belrador.revived_roses.ModItems;
import com.belrador.revived_roses.util.AnvilShiftTracker;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.world.inventory.ItemCombinerMenu$2")
public abstract class ItemCombinerResultSlotMixin {
    @Shadow
    @Final
    private ItemCombinerMenu f_39805_;

    @Inject(method = "onTake", at = @At("HEAD"), cancellable = true)
    private void revivedRoses$takeGearAnvilResult(Player player, ItemStack takenStack, CallbackInfo ci) {
        if (!((Object) this.f_39805_ instanceof AnvilMenu anvilMenu)) {
            return;
        }

        ItemCombinerMenuAccessor accessor = (ItemCombinerMenuAccessor) this.f_39805_;
        Container input = accessor.revivedRoses$getInputSlots();
        ItemStack left = input.m_8020_(0);
        ItemStack right = input.m_8020_(1);
        if (!left.m_150930_(Items.f_42416_) || !right.m_150930_(Items.f_42451_)) {
            return;
        }

        int availableCrafts = Math.min(left.m_41613_(), right.m_41613_());
        if (availableCrafts <= 0) {
            return;
        }

        // Both tracker values are read on every matching take. A negative tracked count means none
        // was recorded, and the taken stack's m_41613_ is used instead.
        boolean shiftTaking = AnvilShiftTracker.consume(anvilMenu);
        int trackedOutputCount = AnvilShiftTracker.consumeOutputCount(anvilMenu);
        int visibleOutputCount = trackedOutputCount >= 0 ? trackedOutputCount : takenStack.m_41613_();
        if (visibleOutputCount <= 0) {
            // Fallback when no count is known: for example, 20 available crafts gives min(20, 16)
            // * 4 = 64.
            visibleOutputCount = Math.min(availableCrafts, 16) * 4;
        }
        // For example, with 5 crafts available and 8 shown, a plain take runs 2 crafts with no
        // extra. A shift take runs 5 crafts, which makes 20 gears and 12 extra.
        int crafts = shiftTaking ? availableCrafts : Math.min(availableCrafts, Math.max(1, visibleOutputCount / 4));
        int totalOutput = crafts * 4;
        // Gears beyond the taken stack go straight to the player's inventory
        int extraOutput = Math.max(0, totalOutput - visibleOutputCount);

        if (!player.m_150110_().f_35937_) {
            player.m_6749_(-anvilMenu.m_39028_());
        }

        left.m_41774_(crafts);
        right.m_41774_(crafts);

        input.m_6836_(0, left.m_41619_() ? ItemStack.f_41583_ : left);
        input.m_6836_(1, right.m_41619_() ? ItemStack.f_41583_ : right);
        input.m_6596_();
        accessor.revivedRoses$getResultSlots().m_6836_(0, ItemStack.f_41583_);

        // Extra gears are split into stacks of at most 64; any stack that m_36356_ rejects goes to
        // m_36176_.
        while (extraOutput > 0) {
            ItemStack extraStack = new ItemStack(ModItems.GEAR.get(), Math.min(extraOutput, 64));
            extraOutput -= extraStack.m_41613_();
            if (!player.m_36356_(extraStack)) {
                player.m_36176_(extraStack, false);
            }
        }

        ContainerLevelAccess access = accessor.revivedRoses$getAccess();
        access.m_39292_((level, pos) -> level.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.1F + 0.9F));

        // Cancels so that the original onTake body does not run after this one.
        ci.cancel();
    }
}
