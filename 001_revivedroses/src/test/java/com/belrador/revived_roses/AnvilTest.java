package com.belrador.revived_roses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.client.ClientLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class AnvilTest {
    @ParameterizedTest
    @ValueSource(strings = {"normalanvilclickcraftsonlyfour", "shiftanvilcraftsallwithbalancedconsumption", "rubyanvilarmorrecipeswork"})
    void anvilGameTestsPass(String test) {
        Launcher.start(true);
        String result = GameTestRunner.run(Identifier.fromNamespaceAndPath("revived_roses", "portgametests." + test));
        assertNull(result, result);
    }

    @Test
    void jeiAnvilPageShowsTheThreeRecipes() {
        Launcher.start(true);
        List<String> shown = ClientLauncher.JEI_RECIPES.get(Identifier.parse("revived_roses:anvil")).stream()
                .map(recipe -> ClientLauncher.JEI_LAYOUTS.get(recipe).stream()
                        .map(slot -> slot.role() + " " + slot.stacks().getFirst().getCount() + " "
                                + BuiltInRegistries.ITEM.getKey(slot.stacks().getFirst().getItem()))
                        .collect(Collectors.joining(", ")))
                .toList();
        assertEquals(List.of(
                "INPUT 1 minecraft:iron_ingot, INPUT 1 minecraft:redstone, OUTPUT 4 revived_roses:gear",
                "INPUT 1 minecraft:diamond_horse_armor, INPUT 1 revived_roses:ruby, OUTPUT 1 revived_roses:ruby_horse_armor",
                "INPUT 1 minecraft:diamond_nautilus_armor, INPUT 1 revived_roses:ruby, OUTPUT 1 revived_roses:ruby_nautilus_armor"),
                shown);
    }
}
