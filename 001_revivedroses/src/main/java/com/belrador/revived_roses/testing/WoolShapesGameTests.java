/*
 * Game tests checking the six extra wool colours' stair and slab shapes against vanilla wool:
 * crafting yields and fuel, block classes, tags, fire values, drops and creative-tab placement.
 * Each test loops over COLORS and builds ids through id(). It then reads blocks, items or recipes
 * from the built-in registries or the server's recipe manager. Any helper.assertTrue mismatch
 * fails the test, so succeed() is reached only after every colour and shape passes.
 */
package com.belrador.revived_roses.testing;

import com.belrador.revived_roses.RevivedRoses;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;

public final class WoolShapesGameTests {
    /**
     * Colour prefixes in creative-tab order; the tab-order test requires each shape's items to
     * appear in exactly this sequence, so reordering here changes what it expects.
     */
    private static final String[] COLORS = {
            "bright_green", "spring_green", "lavender", "rose", "sky_blue", "slate_blue" };

    /**
     * Every lookup in this class goes through this namespace, so each registered name must follow
     * color + "_wool" or color + "_wool_" + shape.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("revived_roses", path);
    }

    @GameTest(template = "test_empty")
    public static void woolRecipesMatchVanillaYields(GameTestHelper helper) {
        for (String color : COLORS) {
            Item wool = BuiltInRegistries.ITEM.getValue(id(color + "_wool"));
            for (String shape : new String[] { "stairs", "slab" }) {
                String name = color + "_wool_" + shape;
                Item item = BuiltInRegistries.ITEM.getValue(id(name));
                // The recipe shares its id with the output item, so each shape needs a recipe
                // named like its item; orElseThrow ends the test with an exception when it is
                // absent.
                CraftingRecipe recipe = (CraftingRecipe) helper.getLevel().getServer().getRecipeManager()
                        .byKey(ResourceKey.create(Registries.RECIPE, id(name))).orElseThrow().value();
                List<ItemStack> stacks = new ArrayList<>();
                // Slabs use a full row of wool; stairs use the lower-left triangle of a 3x3 grid
                for (int y = 0; y < (shape.equals("slab") ? 1 : 3); y++) {
                    for (int x = 0; x < 3; x++) {
                        stacks.add(shape.equals("slab") || x <= y ? new ItemStack(wool) : ItemStack.EMPTY);
                    }
                }
                // The height of 1 or 3 must agree with the 3 or 9 stacks the loops produced.
                CraftingInput input = CraftingInput.of(3, shape.equals("slab") ? 1 : 3, stacks);
                ItemStack result = recipe.assemble(input);
                // matches confirms the grid fits the recipe; the assembled stack must then be this
                // shape's item in a count of 6 for slabs or 4 for stairs.
                helper.assertTrue(recipe.matches(input, helper.getLevel()) && result.is(item)
                        && result.getCount() == (shape.equals("slab") ? 6 : 4), "Incorrect wool recipe: " + name);
                // Burn time is compared through the COOKING_FUEL component with the white vanilla
                // wool slab or stairs; if this item has no such component, the call throws instead
                // of reporting the message.
                helper.assertTrue(new ItemStack(item).get(DataComponents.COOKING_FUEL)
                        .equals(new ItemStack(shape.equals("slab") ? Items.WOOL_SLAB.white() : Items.WOOL_STAIRS.white())
                                .get(DataComponents.COOKING_FUEL)), "Incorrect wool fuel: " + name);
            }
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void woolShapesKeepDropsFireAndVibrationBehavior(GameTestHelper helper) {
        // One absolute spot in the test structure serves every fire and drop query; states are
        // evaluated against it without being placed.
        BlockPos pos = helper.absolutePos(new BlockPos(2, 2, 2));
        for (String color : COLORS) {
            for (String shape : new String[] { "stairs", "slab" }) {
                Block block = BuiltInRegistries.BLOCK.getValue(id(color + "_wool_" + shape));
                BlockState state = block.defaultBlockState();
                helper.assertTrue(shape.equals("slab") ? block instanceof SlabBlock : block instanceof StairBlock,
                        "Incorrect native shape class");
                for (String tag : new String[] { "dampens_vibrations", "shears_major_breaking_speed",
                        "wool_" + (shape.equals("slab") ? "slabs" : "stairs") }) {
                    helper.assertTrue(state.is(TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(tag))),
                            "Missing wool behavior tag: " + tag);
                }
                // Exact values 60 and 30 are required, read from the UP face.
                helper.assertTrue(state.getFlammability(helper.getLevel(), pos, Direction.UP) == 60
                                && state.getFireSpreadSpeed(helper.getLevel(), pos, Direction.UP) == 30,
                        "Incorrect wool fire values");
                // Waterlogging must zero both fire values; setValue works here only because both
                // shape classes expose WATERLOGGED.
                BlockState wet = state.setValue(BlockStateProperties.WATERLOGGED, true);
                helper.assertTrue(wet.getFlammability(helper.getLevel(), pos, Direction.UP) == 0
                        && wet.getFireSpreadSpeed(helper.getLevel(), pos, Direction.UP) == 0, "Waterlogged wool burns");
                // Loot is rolled with no entity; a single stair or slab must drop exactly one of
                // its own item.
                List<ItemStack> drops = Block.getDrops(state, helper.getLevel(), pos, null);
                helper.assertTrue(drops.size() == 1 && drops.getFirst().is(block.asItem())
                        && drops.getFirst().getCount() == 1, "Incorrect single wool shape drop");
                if (shape.equals("slab")) {
                    // A double slab must come back as one stack of two.
                    BlockState doubled = state.setValue(SlabBlock.TYPE, SlabType.DOUBLE);
                    drops = Block.getDrops(doubled, helper.getLevel(), pos, null);
                    helper.assertTrue(drops.size() == 1 && drops.getFirst().getCount() == 2,
                            "Double slab loses wool");
                }
            }
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void woolCreativeFamiliesKeepColorOrder(GameTestHelper helper) {
        // Rebuilding with the level's feature flags and operator entries allowed fills the tabs
        // before their display items are read.
        CreativeModeTabs.tryRebuildTabContents(helper.getLevel().enabledFeatures(), true,
                helper.getLevel().registryAccess());
        List<Item> own = RevivedRoses.REVIVED_ROSES_TAB.get().getDisplayItems().stream()
                .map(ItemStack::getItem).toList();
        List<Item> vanilla = BuiltInRegistries.CREATIVE_MODE_TAB
                .getValue(CreativeModeTabs.COLORED_BLOCKS.identifier()).getDisplayItems().stream()
                .map(ItemStack::getItem).toList();
        for (String shape : new String[] { "stairs", "slab" }) {
            // The first colour's index anchors each family, and colour i must sit at first + i.
            // For example, rose (index 3) must be at first + 3, and it must also appear in the
            // vanilla coloured-blocks tab.
            int first = own.indexOf(BuiltInRegistries.ITEM.getValue(id(COLORS[0] + "_wool_" + shape)));
            helper.assertTrue(first >= 0, "Missing creative wool family");
            for (int i = 0; i < COLORS.length; i++) {
                Item item = BuiltInRegistries.ITEM.getValue(id(COLORS[i] + "_wool_" + shape));
                helper.assertTrue(own.indexOf(item) == first + i && vanilla.contains(item),
                        "Missing or misplaced wool shape");
            }
        }
        helper.succeed();
    }

    private WoolShapesGameTests() {
    }
}
