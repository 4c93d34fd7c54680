package com.belrador.revived_roses;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.world.item.DyeColor;
import org.junit.jupiter.api.Test;

class DataFilesTest {
    // The recipes named by NewContentGameTests, WoolShapesGameTests and PortGameTests, with the type,
    // result and count those tests expect.
    @Test
    void namedRecipesGiveTheirResults() {
        check("missing_tile_dirt_block", "crafting_shaped", "missing_tile_dirt_block", 1);
        check("update_dirt_block", "crafting_shaped", "update_dirt_block", 1);
        for (String color : new String[] {"bright_green", "spring_green", "lavender", "rose", "sky_blue", "slate_blue"}) {
            check(color + "_wool_stairs", "crafting_shaped", color + "_wool_stairs", 4);
            check(color + "_wool_slab", "crafting_shaped", color + "_wool_slab", 6);
        }
        List<String> glasses = new ArrayList<>(List.of("glass", "tinted_glass"));
        for (DyeColor color : DyeColor.values()) {
            glasses.add(color.getName() + "_stained_glass");
        }
        for (String glass : glasses) {
            check(glass + "_chair_stonecutting", "stonecutting", glass + "_chair", 2);
            check(glass + "_table_stonecutting", "stonecutting", glass + "_table", 1);
        }
        check("fish_cooked_from_furnace", "smelting", "fish_cooked", 1);
        check("fish_cooked_from_smoker", "smoking", "fish_cooked", 1);
        check("fish_cooked_from_campfire", "campfire_cooking", "fish_cooked", 1);
    }

    private static void check(String recipe, String type, String result, int count) {
        JsonObject json = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(
                DataFilesTest.class.getResourceAsStream("/data/revived_roses/recipe/" + recipe + ".json"), recipe))).getAsJsonObject();
        JsonObject output = json.getAsJsonObject("result");
        assertEquals(List.of("minecraft:" + type, "revived_roses:" + result, count), List.of(json.get("type").getAsString(),
                output.get("id").getAsString(), output.has("count") ? output.get("count").getAsInt() : 1), recipe);
    }
}
