/*
 * JUnit tests for the mod's anvil recipes. Three named game tests run through the test runner, a
 * check reads the anvil recipe page the client launcher collected, and a direct call exercises the
 * anvil's post-craft handler. Each test starts the launcher with true, the flag ClientTest also
 * passes.
 */
package com.belrador.revived_roses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.client.ClientLauncher;
import net.neoforged.neoforge.event.entity.player.AnvilCraftEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class AnvilTest {
    @ParameterizedTest
    @ValueSource(strings = {"normalanvilclickcraftsonlyfour", "shiftanvilcraftsallwithbalancedconsumption", "rubyanvilarmorrecipeswork"})
    void anvilGameTestsPass(String test) {
        Launcher.start(true);
        // The test id is the mod namespace plus "portgametests." and the lowercase test name.
        String result = GameTestRunner.run(Identifier.fromNamespaceAndPath("revived_roses", "portgametests." + test));
        // run returns null when the game test passes. Any other value is used as the failure
        // message.
        assertNull(result, result);
    }

    @Test
    void jeiAnvilPageShowsTheThreeRecipes() {
        Launcher.start(true);
        // Each recipe on the anvil page becomes one string of its slots, each slot as role, count
        // of its first stack and item id, joined by commas. The order follows the page's recipe
        // list and each recipe's slot layout.
        List<String> shown = ClientLauncher.JEI_RECIPES.get(Identifier.parse("revived_roses:anvil")).stream()
                .map(recipe -> ClientLauncher.JEI_LAYOUTS.get(recipe).stream()
                        .map(slot -> slot.role() + " " + slot.stacks().getFirst().getCount() + " "
                                + BuiltInRegistries.ITEM.getKey(slot.stacks().getFirst().getItem()))
                        .collect(Collectors.joining(", ")))
                .toList();
        // Expected entries: a gear recipe making 4 from one iron ingot and one redstone, then ruby
        // upgrades of diamond horse armour and diamond nautilus armour.
        assertEquals(List.of(
                "INPUT 1 minecraft:iron_ingot, INPUT 1 minecraft:redstone, OUTPUT 4 revived_roses:gear",
                "INPUT 1 minecraft:diamond_horse_armor, INPUT 1 revived_roses:ruby, OUTPUT 1 revived_roses:ruby_horse_armor",
                "INPUT 1 minecraft:diamond_nautilus_armor, INPUT 1 revived_roses:ruby, OUTPUT 1 revived_roses:ruby_nautilus_armor"),
                shown);
    }

    @Test
    void craftPostSettlesAShiftCraftOfThreePairs() {
        Launcher.start(true);
        // A mock survival player in a fresh level. Its inventory is where the handler puts the
        // extra gears.
        Player player = new GameTestHelper(new ServerLevel(), BlockPos.ZERO).makeMockPlayer(GameType.SURVIVAL);
        AnvilMenu menu = new AnvilMenu(0, player.getInventory());
        // What the anvil's own take leaves of 5 iron and 3 redstone: no iron, 2 redstone and 4 gears taken.
        menu.getSlot(1).set(new ItemStack(Items.REDSTONE, 2));
        // The event carries the inputs as they were before the take, 5 iron and 3 redstone, plus
        // the 4 gears already taken.
        ModAnvilRecipes.onAnvilCraftPost(new AnvilCraftEvent.Post(player, menu, new ItemStack(Items.IRON_INGOT, 5),
                new ItemStack(Items.REDSTONE, 3), new ItemStack(ModItems.GEAR.get(), 4)));
        // Redstone limits the craft to three pairs. That puts 5 − 3 = 2 iron back in the first
        // slot.
        assertEquals(2, menu.getSlot(0).getItem().getCount());
        // The two crafts beyond the anvil's own give 2 × 4 = 8 gears, added to the player's
        // inventory.
        assertEquals(8, player.getInventory().countItem(ModItems.GEAR.get()));
        // The 2 redstone left after the anvil's take are both consumed by the two extra crafts.
        assertTrue(menu.getSlot(1).getItem().isEmpty());
    }
}
