/*
 * Fixes anvil gear crafting on player END ticks when the level's f_46443_ flag is false. While an
 * anvil menu shows the recipe inputs and a gear result, onPlayerTick saves a Snapshot of the
 * counts under the player's UUID. On the first tick after a single vanilla take, it rewrites the
 * inputs from that snapshot and may craft extra gears. The snapshot is dropped when the menu
 * changes, the check fails or the fix runs.
 */
package com.belrador.revived_roses;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public final class AnvilGearCraftTracker {
	/**
	 * Counts last seen while the gear recipe was showing, read on the first tick after it stops
	 * showing.
	 */
	private static final Map<UUID, Snapshot> SNAPSHOTS = new HashMap<>();

	private static Field inputSlotsField;
	private static Field resultSlotsField;

	private AnvilGearCraftTracker() {
	}

	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
			return;
		}

		Player player = event.player;
		AbstractContainerMenu menu = player.f_36096_;

		if (!(menu instanceof AnvilMenu)) {
			SNAPSHOTS.remove(player.m_20148_());
			return;
		}

		Container inputSlots = getInputSlots(menu);
		ResultContainer resultSlots = getResultSlots(menu);

		if (inputSlots == null || resultSlots == null) {
			return;
		}

		ItemStack left = inputSlots.m_8020_(0);
		ItemStack right = inputSlots.m_8020_(1);
		ItemStack output = resultSlots.m_8020_(0);
		UUID playerId = player.m_20148_();

		// Also stores the menu's identity hash so a later tick can tell whether the same anvil
		// menu took the result.
		if (left.m_150930_(Items.f_42416_) && right.m_150930_(Items.f_42451_) && output.m_150930_(ModItems.GEAR.get())) {
			SNAPSHOTS.put(playerId, new Snapshot(
					System.identityHashCode(menu),
					left.m_41613_(),
					right.m_41613_(),
					output.m_41613_()));
			return;
		}

		Snapshot snapshot = SNAPSHOTS.get(playerId);
		if (snapshot == null || snapshot.menuId != System.identityHashCode(menu)) {
			return;
		}

		// Example: a snapshot of iron 5 and redstone 3 expects 2, so the take counts only if the
		// left slot is empty and the right slot holds exactly 2 of that item.
		int visibleCrafts = 1;
		int expectedRedstoneAfterVanilla = snapshot.redstone - visibleCrafts;
		boolean vanillaConsumedRecipe = left.m_41619_() && (expectedRedstoneAfterVanilla <= 0 && right.m_41619_()
				|| right.m_150930_(Items.f_42451_) && right.m_41613_() == expectedRedstoneAfterVanilla);

		if (!vanillaConsumedRecipe) {
			SNAPSHOTS.remove(playerId);
			return;
		}

		// A gear from m_142621_ counts as a normal click: one craft is kept, and the left slot
		// gets back all but one item, so 5 becomes 4.
		boolean normalClick = menu.m_142621_().m_150930_(ModItems.GEAR.get());
		if (normalClick) {
			int crafts = visibleCrafts;
			inputSlots.m_6836_(0, new ItemStack(Items.f_42416_, Math.max(0, snapshot.iron - crafts)));
		} else {
			// With 5 and 3, crafts is 3, so the right slot shrinks from 2 to 0, eight gears are
			// given and the left slot is set to 2.
			int crafts = Math.min(snapshot.iron, snapshot.redstone);
			int extraCrafts = Math.max(0, crafts - visibleCrafts);

			if (extraCrafts > 0) {
				right.m_41774_(extraCrafts);
				giveToPlayer(player, new ItemStack(ModItems.GEAR.get(), extraCrafts * 4));
			}

			inputSlots.m_6836_(0, new ItemStack(Items.f_42416_, Math.max(0, snapshot.iron - crafts)));
			if (right.m_41619_()) {
				inputSlots.m_6836_(1, ItemStack.f_41583_);
			}
		}

		inputSlots.m_6596_();
		menu.m_38946_();
		SNAPSHOTS.remove(playerId);
	}

	private static Container getInputSlots(AbstractContainerMenu menu) {
		try {
			if (inputSlotsField == null) {
				inputSlotsField = ObfuscationReflectionHelper.findField(ItemCombinerMenu.class, "f_39769_");
			}
			return (Container) inputSlotsField.get(menu);
		} catch (ReflectiveOperationException exception) {
			RevivedRoses.LOGGER.error("Could not access anvil input slots for gear recipe correction", exception);
			return null;
		}
	}

	private static ResultContainer getResultSlots(AbstractContainerMenu menu) {
		try {
			if (resultSlotsField == null) {
				resultSlotsField = ObfuscationReflectionHelper.findField(ItemCombinerMenu.class, "f_39768_");
			}
			return (ResultContainer) resultSlotsField.get(menu);
		} catch (ReflectiveOperationException exception) {
			RevivedRoses.LOGGER.error("Could not access anvil result slot for gear recipe correction", exception);
			return null;
		}
	}

	/**
	 * Each pass splits off at most 64 with m_41620_ until m_41619_ ends the loop, and a piece
	 * m_36356_ rejects goes to m_36176_.
	 */
	private static void giveToPlayer(Player player, ItemStack stack) {
		while (!stack.m_41619_()) {
			ItemStack split = stack.m_41620_(Math.min(stack.m_41613_(), 64));
			if (!player.m_36356_(split)) {
				player.m_36176_(split, false);
			}
		}
	}

	private record Snapshot(int menuId, int iron, int redstone, int output) {
		int visibleCrafts() {
			return Math.max(1, output / 4);
		}
	}
}
