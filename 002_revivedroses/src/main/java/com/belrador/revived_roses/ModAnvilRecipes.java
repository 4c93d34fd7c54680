package com.belrador.revived_roses;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.player.AnvilCraftEvent;

/**
 * Anvil recipes: iron ingot plus redstone makes gears, and a ruby upgrades diamond horse or
 * nautilus armor to ruby armor.
 */
public final class ModAnvilRecipes {
    private ModAnvilRecipes() {
    }

    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        if (left.isEmpty() || right.isEmpty()) {
            return;
        }

        // There is no return here, but redstone is never a ruby, so the ruby check below always
        // returns for this pair.
        if (left.is(Items.IRON_INGOT) && right.is(Items.REDSTONE)) {
            // One craft at most, so the preview is 4 gears for one iron and one redstone; a
            // shift-click crafts every pair through AnvilMenuMixin.
            int crafts = Math.min(Math.min(left.getCount(), right.getCount()), 1);
            if (crafts <= 0) {
                return;
            }
            event.setOutput(new ItemStack(ModBlocks.GEAR.get().asItem(), crafts * 4));
            event.setMaterialCost(crafts);
            event.setXpCost(1);
        }

        if (!right.is(ModItems.RUBY.get())) {
            return;
        }

        if (left.is(Items.DIAMOND_HORSE_ARMOR)) {
            event.setOutput(new ItemStack(ModItems.RUBY_HORSE_ARMOR.get()));
            event.setMaterialCost(1);
            event.setXpCost(10);
            return;
        }

        if (left.is(Items.DIAMOND_NAUTILUS_ARMOR)) {
            event.setOutput(new ItemStack(ModItems.RUBY_NAUTILUS_ARMOR.get()));
            event.setMaterialCost(1);
            event.setXpCost(10);
        }
    }

    /**
     * Fixes up the input slots after a gear craft. The craft count is worked out differently for
     * shift-click and normal pickup.
     */
    public static void onAnvilCraftPost(AnvilCraftEvent.Post event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        if (!left.is(Items.IRON_INGOT) || !right.is(Items.REDSTONE)) {
            return;
        }

        // An empty cursor means the result went straight into the inventory
        boolean shiftClick = event.getMenu().getCarried().isEmpty();
        // Shift-click counts from the input stacks, without the one-craft cap. Otherwise the count
        // comes from the output, 4 gears a craft.
        int crafts = shiftClick
            ? Math.min(left.getCount(), right.getCount())
            : Math.min(Math.min(event.getOutput().getCount() / 4, left.getCount()), right.getCount());
        if (crafts <= 0) {
            return;
        }

        if (shiftClick) {
            // Gears past the taken output are handed out separately. For example, 20 crafts make 80
            // gears, so 76 beside the 4 taken.
            int extraGears = Math.max(0, crafts * 4 - event.getOutput().getCount());
            giveGears(event, extraGears);
            // On shift-click the redstone slot is also set to what is left, and it is emptied when
            // nothing is left.
            int remainingRedstone = right.getCount() - crafts;
            ItemStack rightSlot = event.getMenu().getSlot(1).getItem();
            if (remainingRedstone > 0) {
                ItemStack remainder = right.copy();
                remainder.setCount(remainingRedstone);
                event.getMenu().getSlot(1).set(remainder);
            } else if (!rightSlot.isEmpty() && rightSlot.is(Items.REDSTONE)) {
                rightSlot.setCount(0);
            }
            event.getMenu().getSlot(1).setChanged();
        }

        // The iron slot is set to what is left.
        int remainingIron = left.getCount() - crafts;
        ItemStack leftSlot = event.getMenu().getSlot(0).getItem();
        if (remainingIron > 0) {
            ItemStack remainder = left.copy();
            remainder.setCount(remainingIron);
            event.getMenu().getSlot(0).set(remainder);
        } else if (!leftSlot.isEmpty() && leftSlot.is(Items.IRON_INGOT)) {
            leftSlot.setCount(0);
        }
        event.getMenu().getSlot(0).setChanged();
    }

    /**
     * Hands out gears in stacks of at most 64, and drops any stack the inventory can't hold.
     */
    private static void giveGears(AnvilCraftEvent.Post event, int count) {
        while (count > 0) {
            ItemStack stack = new ItemStack(ModItems.GEAR.get(), Math.min(count, 64));
            count -= stack.getCount();
            if (!event.getEntity().addItem(stack)) {
                event.getEntity().drop(stack, false);
            }
        }
    }
}
