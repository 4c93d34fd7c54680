/*
 * Adds an iron-plus-redstone gear recipe to the anvil that can craft several sets in one take. At
 * the start of createResult, it records how many crafts the inputs allow. At the start of onTake,
 * it reads the shift-click state that ItemCombinerMenuMixin stored through AnvilShiftTracker and
 * decides how many crafts the take covers. It then charges the level cost outside creative mode,
 * removes one iron and one redstone per craft, tops the player up to four gears per craft, and
 * cancels the rest of onTake.
 */
package com.belrador.revived_roses.mixin;

import com.belrador.revived_roses.ModItems;
import com.belrador.revived_roses.util.AnvilShiftTracker;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Prediction;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin extends ItemCombinerMenu {
    /**
     * Holds the craft count from the most recent createResult, so onTake sees the inputs as they
     * stood when the result was last computed.
     */
    @Unique
    private int revivedRoses$gearCrafts;

    @Shadow
    public abstract int getCost();

    private AnvilMenuMixin(MenuType<?> menuType, int containerId, Inventory inventory, ContainerLevelAccess access, ItemCombinerMenuSlotDefinition slots) {
        super(menuType, containerId, inventory, access, slots);
    }

    @Inject(method = "createResult", at = @At("HEAD"))
    private void revivedRoses$captureGearCrafts(CallbackInfo ci) {
        ItemStack left = this.inputSlots.getItem(0);
        ItemStack right = this.inputSlots.getItem(1);
        if (left.is(Items.IRON_INGOT) && right.is(Items.REDSTONE)) {
            // Each craft uses one of each input, so 10 iron with 3 redstone gives 3 crafts.
            int crafts = Math.min(left.getCount(), right.getCount());
            this.revivedRoses$gearCrafts = Math.max(crafts, 0);
        } else {
            // Any other input pair resets the count to 0, so a later take cannot consume inputs
            // for gears.
            this.revivedRoses$gearCrafts = 0;
        }
    }

    @Inject(method = "onTake", at = @At("HEAD"), cancellable = true)
    private void revivedRoses$finishGearTake(Player player, ItemStack stack, CallbackInfo ci) {
        boolean shiftTaking = AnvilShiftTracker.consume(this);
        int trackedOutputCount = AnvilShiftTracker.consumeOutputCount(this);
        // A non-negative tracked count marks a gear shift-take. In that case the count recorded
        // before the move is used instead of the stack handed to onTake.
        boolean takingGears = stack.is(ModItems.GEAR.get()) || trackedOutputCount >= 0;
        if (!takingGears) {
            // Takes that are not gears leave the tracker cleared and then continue into vanilla
            // onTake.
            AnvilShiftTracker.clear(this);
            return;
        }
        int visibleOutputCount = trackedOutputCount >= 0 ? trackedOutputCount : stack.getCount();
        // Shift-taking uses every captured craft; a normal click only as many
        // full crafts of 4 gears as the taken output covers.
        int crafts = shiftTaking ? this.revivedRoses$gearCrafts : Math.min(visibleOutputCount / 4, this.revivedRoses$gearCrafts);
        // With 3 crafts captured, a normal click on a 4-gear output gives min(4 / 4, 3) = 1 craft,
        // while a shift-take uses all 3. Zero crafts returns here, which leaves the whole take to
        // vanilla onTake.
        if (crafts <= 0) {
            return;
        }

        // Creative players (instabuild) are not charged. Everyone else loses the anvil's current
        // cost in levels once per take, however many crafts it covers.
        if (!player.getAbilities().instabuild) {
            player.giveExperienceLevels(-this.getCost());
        }

        Container input = this.inputSlots;
        ItemStack left = input.getItem(0);
        ItemStack right = input.getItem(1);
        // Each slot is checked again before it shrinks, and a stack that empties is stored as
        // ItemStack.EMPTY.
        if (left.is(Items.IRON_INGOT)) {
            left.shrink(crafts);
            input.setItem(0, left.isEmpty() ? ItemStack.EMPTY : left);
        }
        if (right.is(Items.REDSTONE)) {
            right.shrink(crafts);
            input.setItem(1, right.isEmpty() ? ItemStack.EMPTY : right);
        }
        // Marks the input container as changed, so its listeners see the reduced inputs.
        input.setChanged();

        // Give the gears beyond the already taken stack so the player ends up
        // with 4 gears per craft; whatever does not fit is dropped.
        // For example, 3 crafts make 12 gears. If 4 were already taken, 8 more are added in stacks
        // of at most 64.
        int total = crafts * 4;
        int extra = Math.max(0, total - visibleOutputCount);
        while (extra > 0) {
            ItemStack extraStack = new ItemStack(ModItems.GEAR.get(), Math.min(extra, 64));
            extra -= extraStack.getCount();
            // When addItem reports the stack did not fit, the stack is dropped at the player
            // instead, with the drop handled on the server only.
            if (!player.addItem(extraStack)) {
                player.drop(extraStack, false, Prediction.SERVER_ONLY);
            }
        }

        // Plays the anvil use sound at the block with a pitch between 0.9 and 1.0, because the
        // rest of vanilla onTake is skipped.
        this.access.execute((level, pos) -> level.playSound(null, pos, SoundEvents.ANVIL_USE, SoundSource.BLOCKS, 1.0F, level.getRandom().nextFloat() * 0.1F + 0.9F));
        // Cancelling keeps vanilla onTake from charging levels and consuming inputs a second time.
        ci.cancel();
    }
}
