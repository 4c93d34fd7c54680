/*
 * Game tests for dirt crafting recipes, glass chairs and tables with their stonecutting recipes,
 * data-driven village and loot resources, and the mod creative tab's order. Each test reads
 * registries, the recipe manager or reloadable registries through GameTestHelper, and calls
 * succeed only after every assertTrue passes. The glass material list is built identically twice:
 * plain glass, the sixteen dye colours' stained glass, then tinted glass. Both the furniture test
 * and the tab-order test therefore walk the same 18 materials in the same order.
 */
package com.belrador.revived_roses.worldgen;

import com.belrador.revived_roses.ModBlocks;
import com.belrador.revived_roses.ModItems;
import com.belrador.revived_roses.RevivedRoses;
import com.belrador.revived_roses.furniture.GlassChairBlock;
import com.belrador.revived_roses.furniture.GlassTableBlock;
import com.belrador.revived_roses.testing.GameTest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class NewContentGameTests {
    @GameTest(template = "test_empty")
    public static void dirtRecipes(GameTestHelper helper) {
        List<ItemStack> grid = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Row-major 3x3 grid of dirt except index 4, the centre, giving a ring of eight dirt.
            grid.add(i == 4 ? ItemStack.EMPTY : new ItemStack(Items.DIRT));
        }

        RecipeManager manager = helper.getLevel().getServer().getRecipeManager();
        // getRecipeFor returns a single match, so asserting its id proves the ring resolves to
        // missing_tile_dirt_block rather than any other recipe fitting the same layout.
        RecipeHolder<CraftingRecipe> first = manager.getRecipeFor(
                RecipeType.CRAFTING, CraftingInput.of(3, 3, grid), helper.getLevel()).orElseThrow();
        helper.assertTrue(first.id().identifier().equals(id("missing_tile_dirt_block")),
                "Dirt ring chose the wrong recipe");
        helper.assertTrue(first.value().assemble(CraftingInput.of(3, 3, grid))
                        .is(ModItems.MISSING_TILE_DIRT_BLOCK.get()),
                "Wrong question-mark block result");

        // With moss placed in the centre, the ring recipe must no longer win, and
        // update_dirt_block must yield exactly one block.
        grid.set(4, new ItemStack(Items.MOSS_BLOCK));
        RecipeHolder<CraftingRecipe> second = manager.getRecipeFor(
                RecipeType.CRAFTING, CraftingInput.of(3, 3, grid), helper.getLevel()).orElseThrow();
        helper.assertTrue(second.id().identifier().equals(id("update_dirt_block")),
                "Moss center chose the wrong recipe");
        ItemStack result = second.value().assemble(CraftingInput.of(3, 3, grid));
        helper.assertTrue(result.is(ModItems.UPDATE_DIRT_BLOCK.get()) && result.getCount() == 1,
                "Wrong update block result");
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void glassFurnitureAndStonecutting(GameTestHelper helper) {
        // Material order: plain glass, one stained glass per DyeColor, then tinted glass. Each
        // material names a chair and a table, such as red_stained_glass_chair.
        List<String> variants = new ArrayList<>();
        variants.add("glass");
        for (DyeColor color : DyeColor.values()) {
            variants.add(color.getName() + "_stained_glass");
        }
        variants.add("tinted_glass");

        for (String material : variants) {
            for (String kind : new String[] { "chair", "table" }) {
                String name = material + "_" + kind;
                Block block = BuiltInRegistries.BLOCK.getValue(id(name));
                helper.assertTrue(kind.equals("chair") ? block instanceof GlassChairBlock
                                : block instanceof GlassTableBlock,
                        "Missing glass furniture: " + name);
                // Collision is read at BlockPos.ZERO without placing anything, so the default
                // state's shape alone must be non-empty.
                helper.assertTrue(!block.defaultBlockState()
                        .getCollisionShape(helper.getLevel(), BlockPos.ZERO).isEmpty(),
                        "Glass furniture lost collision: " + name);
                // Tinted variants must dampen light by 15, and all others by 0.
                helper.assertTrue(block.defaultBlockState().getLightDampening()
                                == (material.equals("tinted_glass") ? 15 : 0),
                        "Wrong light blocking: " + name);

                // The recipe id is the block name plus _stonecutting, for example
                // lime_stained_glass_table_stonecutting. An absent recipe throws from orElseThrow,
                // and a recipe of another class under that id fails the cast.
                StonecutterRecipe recipe = (StonecutterRecipe) helper.getLevel().getServer().getRecipeManager()
                        .byKey(ResourceKey.create(Registries.RECIPE,
                                id(name + "_stonecutting")))
                        .orElseThrow().value();
                helper.assertTrue(recipe.getType() == RecipeType.STONECUTTING,
                        "Not a stonecutting recipe: " + name);
                // The material string doubles as the vanilla item path, so the ingredient must
                // accept, say, minecraft:tinted_glass.
                helper.assertTrue(recipe.input().test(new ItemStack(
                                BuiltInRegistries.ITEM.getValue(
                                        Identifier.fromNamespaceAndPath("minecraft", material)))),
                        "Wrong input: " + name);
                // withDefaultNamespace resolves the same minecraft item as the check above;
                // cutting it must give two chairs or one table.
                ItemStack result = recipe.assemble(new SingleRecipeInput(new ItemStack(
                        BuiltInRegistries.ITEM.getValue(
                                Identifier.withDefaultNamespace(material)))));
                helper.assertTrue(result.is(block.asItem())
                                && result.getCount() == (kind.equals("chair") ? 2 : 1),
                        "Wrong output: " + name);
            }
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void villageAndLootResourcesLoad(GameTestHelper helper) {
        Registry<Structure> registry = helper.getLevel().registryAccess()
                .lookupOrThrow(Registries.STRUCTURE);
        // getValue yields null for an absent structure, so the null check comes before biomes().
        // The loaded classic_village must list exactly four biomes.
        helper.assertTrue(registry.getValue(id("classic_village")) != null
                        && registry.getValue(id("classic_village")).biomes().size() == 4,
                "Village biome data did not load");

        // Loot tables are read from the server's reloadable registries, not the level's registry
        // access.
        HolderLookup.Provider loot = helper.getLevel().getServer()
                .reloadableRegistries().lookup();
        helper.assertTrue(loot.lookupOrThrow(Registries.LOOT_TABLE)
                        .get(ResourceKey.create(Registries.LOOT_TABLE,
                                id("chests/classic_village_blacksmith"))).isPresent(),
                "Blacksmith loot table missing");
        helper.assertTrue(loot.lookupOrThrow(Registries.LOOT_TABLE)
                        .get(ResourceKey.create(Registries.LOOT_TABLE,
                                id("entities/diamond_chicken"))).isPresent(),
                "Diamond chicken loot table missing");
        // Only checks that the deferred block did not resolve to air.
        helper.assertTrue(ModBlocks.MISSING_TILE_DIRT_BLOCK.get() != Blocks.AIR,
                "Placeholder was not registered");
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void creativeInventoryKeepsOrderAndHiddenPotIcons(GameTestHelper helper) {
        // Rebuilding refreshes the tab contents first; the hidden pot icon must then be absent
        // from the listed items.
        CreativeModeTabs.tryRebuildTabContents(helper.getLevel().enabledFeatures(), true,
                helper.getLevel().registryAccess());
        List<Item> items = RevivedRoses.REVIVED_ROSES_TAB.get().getDisplayItems().stream()
                .map(ItemStack::getItem).toList();
        helper.assertTrue(!items.contains(ModItems.POTTED_ROSE_TAB_ICON.get()),
                "Hidden tab icon became a visible item");
        // indexOf returns -1 for an absent item, so each adjacency check also fails when the later
        // item is missing but its predecessor is present.
        helper.assertTrue(items.indexOf(ModItems.MISSING_TILE_DIRT_BLOCK.get())
                        == items.indexOf(ModItems.DEBUG_BLOCK_2.get()) + 1,
                "Question-mark block is in the wrong position");
        helper.assertTrue(items.indexOf(ModItems.UPDATE_DIRT_BLOCK.get())
                        == items.indexOf(ModItems.MISSING_TILE_DIRT_BLOCK.get()) + 1,
                "Update block is in the wrong position");
        // Ruby items are checked only for relative order, not adjacency.
        helper.assertTrue(items.indexOf(ModItems.RUBY.get()) < items.indexOf(ModItems.RUBY_ORE.get())
                        && items.indexOf(ModItems.RUBY_BLOCK.get()) < items.indexOf(ModItems.RUBY_HELMET.get()),
                "Ruby ordering changed");
        // Glass furniture must start right after the glowing obsidian table and alternate chair
        // then table per material, 36 entries in all. A shorter list makes items.get throw instead
        // of reporting the message.
        int index = items.indexOf(ModItems.GLOWING_OBSIDIAN_TABLE.get()) + 1;
        List<String> materials = new ArrayList<>();
        materials.add("glass");
        for (DyeColor color : DyeColor.values()) {
            materials.add(color.getName() + "_stained_glass");
        }
        materials.add("tinted_glass");
        for (String material : materials) {
            for (String kind : new String[] { "chair", "table" }) {
                helper.assertTrue(items.get(index++) == BuiltInRegistries.ITEM.getValue(id(material + "_" + kind)),
                        "Glass furniture order differs from 1.20.1");
            }
        }
        helper.assertTrue(items.contains(ModItems.DIAMOND_CHICKEN_SPAWN_EGG.get()),
                "Spawn egg absent from mod tab");
        helper.succeed();
    }

    /**
     * Builds every recipe, block and resource id here in the revived_roses namespace.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("revived_roses", path);
    }

    private NewContentGameTests() {
    }
}
