/*
 * Checks the mod's bundled data and asset files straight from the classpath. Named recipe JSON
 * files are parsed for type, result id and count. Every loot table of a mod block is scanned for
 * item names that must be registered, and a list of asset paths must resolve. Only the loot table
 * test starts the launcher, because it reads the block and item registries.
 */
package com.belrador.revived_roses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;
import net.neoforged.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class DataFilesTest {
    // The recipes named by NewContentGameTests, WoolShapesGameTests and PortGameTests, with the type,
    // result and count those tests expect.
    @Test
    void namedRecipesGiveTheirResults() {
        check("missing_tile_dirt_block", "crafting_shaped", "missing_tile_dirt_block", 1);
        check("update_dirt_block", "crafting_shaped", "update_dirt_block", 1);
        // Six wool colours, each with a stairs recipe giving 4 and a slab recipe giving 6.
        for (String color : new String[] {"bright_green", "spring_green", "lavender", "rose", "sky_blue", "slate_blue"}) {
            check(color + "_wool_stairs", "crafting_shaped", color + "_wool_stairs", 4);
            check(color + "_wool_slab", "crafting_shaped", color + "_wool_slab", 6);
        }
        // Plain and tinted glass plus one stained glass per dye colour: 2 + 16 = 18 glass kinds.
        List<String> glasses = new ArrayList<>(List.of("glass", "tinted_glass"));
        for (DyeColor color : DyeColor.values()) {
            glasses.add(color.getName() + "_stained_glass");
        }
        // Each glass kind needs a stonecutting recipe for 2 chairs and one for 1 table.
        for (String glass : glasses) {
            check(glass + "_chair_stonecutting", "stonecutting", glass + "_chair", 2);
            check(glass + "_table_stonecutting", "stonecutting", glass + "_table", 1);
        }
        // The same cooked fish from three cooking recipe types, each in its own file.
        check("fish_cooked_from_furnace", "smelting", "fish_cooked", 1);
        check("fish_cooked_from_smoker", "smoking", "fish_cooked", 1);
        check("fish_cooked_from_campfire", "campfire_cooking", "fish_cooked", 1);
    }

    // Each mod block has a loot table naming only registered items; the assets the code names ship.
    @Test
    void blockLootTablesAndNamedAssetsShip() throws Exception {
        Launcher.start(false);
        // Only block ids in the mod's namespace are checked. Vanilla blocks in the registry are
        // skipped.
        for (Identifier block : BuiltInRegistries.BLOCK.keySet()) {
            if (block.getNamespace().equals("revived_roses")) {
                // The loot table path mirrors the block id. requireNonNull fails the test with
                // that path when a block has no table.
                String path = "/data/revived_roses/loot_table/blocks/" + block.getPath() + ".json";
                // A regex over the raw text, not a JSON parse. It matches "name" keys written with
                // one space after the colon, at any depth in the table.
                Matcher name = Pattern.compile("\"name\": \"([^\"]+)\"").matcher(new String(Objects.requireNonNull(
                        DataFilesTest.class.getResourceAsStream(path), path).readAllBytes()));
                while (name.find()) {
                    // Each matched name must be a registered item id. The failure message names
                    // both the file and the id.
                    assertTrue(BuiltInRegistries.ITEM.containsKey(Identifier.parse(name.group(1))), path + ": " + name.group(1));
                }
            }
        }
        // Paths are relative to /assets/revived_roses/. A bed texture per wool colour and a ruby
        // texture per equipment layer are added next.
        List<String> assets = new ArrayList<>(List.of("equipment/ruby.json", "lang/en_us.json", "models/block/potted_rose.json",
                "models/block/potted_cyan_rose.json", "textures/block/rose.png", "textures/block/cyan_rose.png",
                "textures/entity/diamond_chicken.png", "textures/entity/scarecrow.png", "textures/entity/hostile_zp.png"));
        for (String name : new String[] {"bright_green", "lavender", "rose", "sky_blue", "slate_blue", "spring_green"}) {
            assets.add("textures/entity/bed/" + name + ".png");
        }
        for (String layer : new String[] {"humanoid", "humanoid_leggings", "horse_body", "nautilus_body"}) {
            assets.add("textures/entity/equipment/" + layer + "/ruby.png");
        }
        for (String asset : assets) {
            assertNotNull(DataFilesTest.class.getResource("/assets/revived_roses/" + asset), asset);
        }
    }

    /**
     * Opens the recipe file by name, failing with that name if it is absent.
     */
    private static void check(String recipe, String type, String result, int count) {
        JsonObject json = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(
                DataFilesTest.class.getResourceAsStream("/data/revived_roses/recipe/" + recipe + ".json"), recipe))).getAsJsonObject();
        JsonObject output = json.getAsJsonObject("result");
        // Type, result id and count are compared as one three-element list, so a mismatch shows
        // all three together. A result without a count field is read as 1.
        assertEquals(List.of("minecraft:" + type, "revived_roses:" + result, count), List.of(json.get("type").getAsString(),
                output.get("id").getAsString(), output.has("count") ? output.get("count").getAsInt() : 1), recipe);
    }
}
