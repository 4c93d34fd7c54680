/*
 * Declares every item the mod adds as a deferred entry in a single item register under the
 * "revived_roses" namespace. Each entry pairs a registry name with a supplier. The supplier builds
 * a plain Item, a BlockItem wrapping a block from ModBlocks, a ScarecrowItem, or a SpawnEggItem
 * for an entity type from ModEntities. The id and props helpers give every item a ResourceKey that
 * matches its registry name. The suppliers run only when the item registry is filled, so they can
 * safely call get() on block, entity and material holders that are bound by then. Static fields
 * initialise from top to bottom, so ITEMS must exist before any field calls register on it.
 */
package com.belrador.revived_roses;

import com.belrador.revived_roses.registry.ModEntities;
import com.belrador.revived_roses.scarecrow.ScarecrowItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.enchantment.Enchantable;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Callers read items through the public DeferredHolder fields and call get() on them. Before the
 * item registry event has run, a holder is unbound and get() throws, so code that runs during
 * class loading or in early setup must keep the holder itself rather than the Item.
 */
public final class ModItems {
    /**
     * Declared first because Java runs static initialisers in textual order. If this line were
     * moved below FISH_RAW, that field's register call would read a null ITEMS and class
     * initialisation would fail with a NullPointerException. DeferredRegister rejects a second
     * entry with a name it already holds, and it rejects any register call made after the registry
     * event has fired. New items must therefore be added as static fields here, and this class
     * must be loaded before that event.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "revived_roses");

    /**
     * Joins the fixed namespace and the path into one string and parses it. For example,
     * id("ruby") yields namespace revived_roses and path ruby. Parsing throws if the path contains
     * characters outside the lowercase set allowed for identifiers, such as "Fish_Raw". Because
     * props is only called inside suppliers, that failure shows up when the registry is filled,
     * not when the class loads.
     */
    private static Identifier id(String path) {
        return Identifier.parse("revived_roses:" + path);
    }

    /**
     * Builds a fresh Properties for each item, so builder calls chained onto one item, such as
     * food or stacksTo, never reach another. The Item constructor reads the id set here to work
     * out its description id, and it fails if no id was set. Every entry in this class passes the
     * same literal to register and to props, which keeps the item's own key equal to its registry
     * name. Keep the two strings identical when adding entries.
     */
    private static Item.Properties props(String name) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id(name)));
    }

    /**
     * Saturation restored is nutrition × modifier × 2, so raw fish gives 2 hunger points and 2 ×
     * 0.1 × 2 = 0.4 saturation. One immutable instance is shared by every stack of the item.
     */
    private static final FoodProperties RAW_FISH_FOOD = new FoodProperties.Builder()
            .nutrition(2)
            .saturationModifier(0.1F)
            .build();

    /**
     * Cooked fish gives 5 hunger points and 5 × 0.6 × 2 = 6.0 saturation, fifteen times the
     * saturation of the raw item.
     */
    private static final FoodProperties COOKED_FISH_FOOD = new FoodProperties.Builder()
            .nutrition(5)
            .saturationModifier(0.6F)
            .build();

    /**
     * The lambda reads RAW_FISH_FOOD only when the supplier runs, which is after class
     * initialisation has finished. The food constants therefore only need to exist before the
     * registry event, not before this line. A plain Item with a food component is edible with the
     * default eating behaviour.
     */
    public static final DeferredHolder<Item, Item> FISH_RAW =
            ITEMS.register("fish_raw", () -> new Item(props("fish_raw")
                    .food(RAW_FISH_FOOD)));

    /**
     * Same pattern as FISH_RAW, using the cooked food values. The two fish are separate items with
     * no link in this class between raw and cooked; any smelting relation must come from
     * elsewhere.
     */
    public static final DeferredHolder<Item, Item> FISH_COOKED =
            ITEMS.register("fish_cooked", () -> new Item(props("fish_cooked")
                    .food(COOKED_FISH_FOOD)));

    /**
     * Block items resolve their block through the block holder inside the supplier. Blocks are
     * registered before items, so the holder is already bound by then. Calling get() outside the
     * supplier, for example in a field initialiser, would fail.
     */
    public static final DeferredHolder<Item, Item> MISSING_TILE_DIRT_BLOCK =
            ITEMS.register("missing_tile_dirt_block", () -> new BlockItem(ModBlocks.MISSING_TILE_DIRT_BLOCK.get(), props("missing_tile_dirt_block")));

    /**
     * Each BlockItem entry from here on follows the pattern described above. The item name, the
     * props name and the ModBlocks holder must all exist, because a holder that was never
     * registered in ModBlocks makes get() throw inside the supplier and aborts item registration.
     */
    public static final DeferredHolder<Item, Item> UPDATE_DIRT_BLOCK =
            ITEMS.register("update_dirt_block", () -> new BlockItem(ModBlocks.UPDATE_DIRT_BLOCK.get(), props("update_dirt_block")));

    /**
     * Uses its own item subclass instead of BlockItem and takes no block holder. Any placement or
     * spawning behaviour comes from ScarecrowItem, and this entry only supplies its key.
     */
    public static final DeferredHolder<Item, Item> SCARECROW =
            ITEMS.register("scarecrow", () -> new ScarecrowItem(props("scarecrow")));

    /**
     * Glass furniture comes in chair and table pairs with identical plain properties. Adding a
     * glass variant takes two entries here, each matching a block holder of the same name in
     * ModBlocks.
     */
    public static final DeferredHolder<Item, Item> GLASS_CHAIR =
            ITEMS.register("glass_chair", () -> new BlockItem(ModBlocks.GLASS_CHAIR.get(), props("glass_chair")));

    public static final DeferredHolder<Item, Item> GLASS_TABLE =
            ITEMS.register("glass_table", () -> new BlockItem(ModBlocks.GLASS_TABLE.get(), props("glass_table")));

    /**
     * The sixteen dyed glass colours follow as chair/table pairs in the vanilla dye order, from
     * white through black. Each pair differs from the plain glass pair only in its name and block.
     */
    public static final DeferredHolder<Item, Item> WHITE_STAINED_GLASS_CHAIR =
            ITEMS.register("white_stained_glass_chair", () -> new BlockItem(ModBlocks.WHITE_STAINED_GLASS_CHAIR.get(), props("white_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> WHITE_STAINED_GLASS_TABLE =
            ITEMS.register("white_stained_glass_table", () -> new BlockItem(ModBlocks.WHITE_STAINED_GLASS_TABLE.get(), props("white_stained_glass_table")));

    public static final DeferredHolder<Item, Item> ORANGE_STAINED_GLASS_CHAIR =
            ITEMS.register("orange_stained_glass_chair", () -> new BlockItem(ModBlocks.ORANGE_STAINED_GLASS_CHAIR.get(), props("orange_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> ORANGE_STAINED_GLASS_TABLE =
            ITEMS.register("orange_stained_glass_table", () -> new BlockItem(ModBlocks.ORANGE_STAINED_GLASS_TABLE.get(), props("orange_stained_glass_table")));

    public static final DeferredHolder<Item, Item> MAGENTA_STAINED_GLASS_CHAIR =
            ITEMS.register("magenta_stained_glass_chair", () -> new BlockItem(ModBlocks.MAGENTA_STAINED_GLASS_CHAIR.get(), props("magenta_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> MAGENTA_STAINED_GLASS_TABLE =
            ITEMS.register("magenta_stained_glass_table", () -> new BlockItem(ModBlocks.MAGENTA_STAINED_GLASS_TABLE.get(), props("magenta_stained_glass_table")));

    public static final DeferredHolder<Item, Item> LIGHT_BLUE_STAINED_GLASS_CHAIR =
            ITEMS.register("light_blue_stained_glass_chair", () -> new BlockItem(ModBlocks.LIGHT_BLUE_STAINED_GLASS_CHAIR.get(), props("light_blue_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> LIGHT_BLUE_STAINED_GLASS_TABLE =
            ITEMS.register("light_blue_stained_glass_table", () -> new BlockItem(ModBlocks.LIGHT_BLUE_STAINED_GLASS_TABLE.get(), props("light_blue_stained_glass_table")));

    /**
     * Pairs keep the chair-before-table order. Registry names, not field order, decide how items
     * are looked up, so the order here only affects readability.
     */
    public static final DeferredHolder<Item, Item> YELLOW_STAINED_GLASS_CHAIR =
            ITEMS.register("yellow_stained_glass_chair", () -> new BlockItem(ModBlocks.YELLOW_STAINED_GLASS_CHAIR.get(), props("yellow_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> YELLOW_STAINED_GLASS_TABLE =
            ITEMS.register("yellow_stained_glass_table", () -> new BlockItem(ModBlocks.YELLOW_STAINED_GLASS_TABLE.get(), props("yellow_stained_glass_table")));

    public static final DeferredHolder<Item, Item> LIME_STAINED_GLASS_CHAIR =
            ITEMS.register("lime_stained_glass_chair", () -> new BlockItem(ModBlocks.LIME_STAINED_GLASS_CHAIR.get(), props("lime_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> LIME_STAINED_GLASS_TABLE =
            ITEMS.register("lime_stained_glass_table", () -> new BlockItem(ModBlocks.LIME_STAINED_GLASS_TABLE.get(), props("lime_stained_glass_table")));

    public static final DeferredHolder<Item, Item> PINK_STAINED_GLASS_CHAIR =
            ITEMS.register("pink_stained_glass_chair", () -> new BlockItem(ModBlocks.PINK_STAINED_GLASS_CHAIR.get(), props("pink_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> PINK_STAINED_GLASS_TABLE =
            ITEMS.register("pink_stained_glass_table", () -> new BlockItem(ModBlocks.PINK_STAINED_GLASS_TABLE.get(), props("pink_stained_glass_table")));

    public static final DeferredHolder<Item, Item> GRAY_STAINED_GLASS_CHAIR =
            ITEMS.register("gray_stained_glass_chair", () -> new BlockItem(ModBlocks.GRAY_STAINED_GLASS_CHAIR.get(), props("gray_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> GRAY_STAINED_GLASS_TABLE =
            ITEMS.register("gray_stained_glass_table", () -> new BlockItem(ModBlocks.GRAY_STAINED_GLASS_TABLE.get(), props("gray_stained_glass_table")));

    public static final DeferredHolder<Item, Item> LIGHT_GRAY_STAINED_GLASS_CHAIR =
            ITEMS.register("light_gray_stained_glass_chair", () -> new BlockItem(ModBlocks.LIGHT_GRAY_STAINED_GLASS_CHAIR.get(), props("light_gray_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> LIGHT_GRAY_STAINED_GLASS_TABLE =
            ITEMS.register("light_gray_stained_glass_table", () -> new BlockItem(ModBlocks.LIGHT_GRAY_STAINED_GLASS_TABLE.get(), props("light_gray_stained_glass_table")));

    /**
     * The cyan glass pair is separate from the cyan rose items further down. The shared colour
     * word links nothing in code.
     */
    public static final DeferredHolder<Item, Item> CYAN_STAINED_GLASS_CHAIR =
            ITEMS.register("cyan_stained_glass_chair", () -> new BlockItem(ModBlocks.CYAN_STAINED_GLASS_CHAIR.get(), props("cyan_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> CYAN_STAINED_GLASS_TABLE =
            ITEMS.register("cyan_stained_glass_table", () -> new BlockItem(ModBlocks.CYAN_STAINED_GLASS_TABLE.get(), props("cyan_stained_glass_table")));

    public static final DeferredHolder<Item, Item> PURPLE_STAINED_GLASS_CHAIR =
            ITEMS.register("purple_stained_glass_chair", () -> new BlockItem(ModBlocks.PURPLE_STAINED_GLASS_CHAIR.get(), props("purple_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> PURPLE_STAINED_GLASS_TABLE =
            ITEMS.register("purple_stained_glass_table", () -> new BlockItem(ModBlocks.PURPLE_STAINED_GLASS_TABLE.get(), props("purple_stained_glass_table")));

    public static final DeferredHolder<Item, Item> BLUE_STAINED_GLASS_CHAIR =
            ITEMS.register("blue_stained_glass_chair", () -> new BlockItem(ModBlocks.BLUE_STAINED_GLASS_CHAIR.get(), props("blue_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> BLUE_STAINED_GLASS_TABLE =
            ITEMS.register("blue_stained_glass_table", () -> new BlockItem(ModBlocks.BLUE_STAINED_GLASS_TABLE.get(), props("blue_stained_glass_table")));

    public static final DeferredHolder<Item, Item> BROWN_STAINED_GLASS_CHAIR =
            ITEMS.register("brown_stained_glass_chair", () -> new BlockItem(ModBlocks.BROWN_STAINED_GLASS_CHAIR.get(), props("brown_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> BROWN_STAINED_GLASS_TABLE =
            ITEMS.register("brown_stained_glass_table", () -> new BlockItem(ModBlocks.BROWN_STAINED_GLASS_TABLE.get(), props("brown_stained_glass_table")));

    public static final DeferredHolder<Item, Item> GREEN_STAINED_GLASS_CHAIR =
            ITEMS.register("green_stained_glass_chair", () -> new BlockItem(ModBlocks.GREEN_STAINED_GLASS_CHAIR.get(), props("green_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> GREEN_STAINED_GLASS_TABLE =
            ITEMS.register("green_stained_glass_table", () -> new BlockItem(ModBlocks.GREEN_STAINED_GLASS_TABLE.get(), props("green_stained_glass_table")));

    public static final DeferredHolder<Item, Item> RED_STAINED_GLASS_CHAIR =
            ITEMS.register("red_stained_glass_chair", () -> new BlockItem(ModBlocks.RED_STAINED_GLASS_CHAIR.get(), props("red_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> RED_STAINED_GLASS_TABLE =
            ITEMS.register("red_stained_glass_table", () -> new BlockItem(ModBlocks.RED_STAINED_GLASS_TABLE.get(), props("red_stained_glass_table")));

    /**
     * Black is the last of the sixteen dyed colours. The tinted pair after it is not a dye colour
     * and wraps tinted glass blocks.
     */
    public static final DeferredHolder<Item, Item> BLACK_STAINED_GLASS_CHAIR =
            ITEMS.register("black_stained_glass_chair", () -> new BlockItem(ModBlocks.BLACK_STAINED_GLASS_CHAIR.get(), props("black_stained_glass_chair")));

    public static final DeferredHolder<Item, Item> BLACK_STAINED_GLASS_TABLE =
            ITEMS.register("black_stained_glass_table", () -> new BlockItem(ModBlocks.BLACK_STAINED_GLASS_TABLE.get(), props("black_stained_glass_table")));

    /**
     * Tinted glass furniture uses the same plain properties as the other glass pieces. Nothing
     * here carries the block's light handling, which lives on the block itself.
     */
    public static final DeferredHolder<Item, Item> TINTED_GLASS_CHAIR =
            ITEMS.register("tinted_glass_chair", () -> new BlockItem(ModBlocks.TINTED_GLASS_CHAIR.get(), props("tinted_glass_chair")));

    public static final DeferredHolder<Item, Item> TINTED_GLASS_TABLE =
            ITEMS.register("tinted_glass_table", () -> new BlockItem(ModBlocks.TINTED_GLASS_TABLE.get(), props("tinted_glass_table")));

    /**
     * The compostable component gives the item a chance provider for raising the composter level.
     * The medium provider here sits below the medium-high one used for CYAN_ROSE_BUSH.
     */
    public static final DeferredHolder<Item, Item> ROSE =
            ITEMS.register("rose", () -> new BlockItem(ModBlocks.ROSE.get(), props("rose")
                    .compostable(ContextIntProviders.COMPOSTABLE_MEDIUM)));

    /**
     * Same composting value as the plain rose. The two flowers differ only in their block.
     */
    public static final DeferredHolder<Item, Item> CYAN_ROSE =
            ITEMS.register("cyan_rose", () -> new BlockItem(ModBlocks.CYAN_ROSE.get(), props("cyan_rose")
                    .compostable(ContextIntProviders.COMPOSTABLE_MEDIUM)));

    /**
     * The bush gets the medium-high provider, so it fills a composter faster than the single
     * flowers around it.
     */
    public static final DeferredHolder<Item, Item> CYAN_ROSE_BUSH =
            ITEMS.register("cyan_rose_bush", () -> new BlockItem(ModBlocks.CYAN_ROSE_BUSH.get(), props("cyan_rose_bush")
                    .compostable(ContextIntProviders.COMPOSTABLE_MEDIUM_HIGH)));

    /**
     * Uses the same medium provider as the single roses.
     */
    public static final DeferredHolder<Item, Item> SMALL_PEONY =
            ITEMS.register("small_peony", () -> new BlockItem(ModBlocks.SMALL_PEONY.get(), props("small_peony")
                    .compostable(ContextIntProviders.COMPOSTABLE_MEDIUM)));

    /**
     * The empty bush and empty peony get no compostable call here, unlike the flowering forms.
     * This class gives them no composting value.
     */
    public static final DeferredHolder<Item, Item> EMPTY_ROSE_BUSH =
            ITEMS.register("empty_rose_bush", () -> new BlockItem(ModBlocks.EMPTY_ROSE_BUSH.get(), props("empty_rose_bush")));

    public static final DeferredHolder<Item, Item> EMPTY_PEONY =
            ITEMS.register("empty_peony", () -> new BlockItem(ModBlocks.EMPTY_PEONY.get(), props("empty_peony")));

    /**
     * Item forms of the potted blocks carry no extra properties. Each wraps its own potted block
     * rather than the loose flower block.
     */
    public static final DeferredHolder<Item, Item> POTTED_ROSE =
            ITEMS.register("potted_rose", () -> new BlockItem(ModBlocks.POTTED_ROSE.get(), props("potted_rose")));

    public static final DeferredHolder<Item, Item> POTTED_CYAN_ROSE =
            ITEMS.register("potted_cyan_rose", () -> new BlockItem(ModBlocks.POTTED_CYAN_ROSE.get(), props("potted_cyan_rose")));

    /**
     * A plain Item with no block and no food, tool or armour component. Whatever role it plays
     * comes from where other code uses it.
     */
    public static final DeferredHolder<Item, Item> POTTED_ROSE_TAB_ICON =
            ITEMS.register("potted_rose_tab_icon", () -> new Item(props("potted_rose_tab_icon")));

    /**
     * A plain material item with only an id. The ruby armour and tools further down take their
     * stats from the RUBY materials in ModArmorMaterials and ModToolMaterials, not from this item.
     */
    public static final DeferredHolder<Item, Item> RUBY =
            ITEMS.register("ruby", () -> new Item(props("ruby")));

    /**
     * The stone and deepslate ore items each wrap their own block. Both need matching holders in
     * ModBlocks.
     */
    public static final DeferredHolder<Item, Item> RUBY_ORE =
            ITEMS.register("ruby_ore", () -> new BlockItem(ModBlocks.RUBY_ORE.get(), props("ruby_ore")));

    public static final DeferredHolder<Item, Item> DEEPSLATE_RUBY_ORE =
            ITEMS.register("deepslate_ruby_ore", () -> new BlockItem(ModBlocks.DEEPSLATE_RUBY_ORE.get(), props("deepslate_ruby_ore")));

    public static final DeferredHolder<Item, Item> RUBY_BLOCK =
            ITEMS.register("ruby_block", () -> new BlockItem(ModBlocks.RUBY_BLOCK.get(), props("ruby_block")));

    /**
     * The two debug blocks get plain block items. Their chair and table variants appear further
     * down as separate entries with their own blocks.
     */
    public static final DeferredHolder<Item, Item> DEBUG_BLOCK =
            ITEMS.register("debug_block", () -> new BlockItem(ModBlocks.DEBUG_BLOCK.get(), props("debug_block")));

    public static final DeferredHolder<Item, Item> DEBUG_BLOCK_2 =
            ITEMS.register("debug_block_2", () -> new BlockItem(ModBlocks.DEBUG_BLOCK_2.get(), props("debug_block_2")));

    /**
     * The three reactor core states are three distinct blocks, each with its own item. Giving a
     * player one of these items places that exact state's block.
     */
    public static final DeferredHolder<Item, Item> NETHER_REACTOR_CORE =
            ITEMS.register("nether_reactor_core", () -> new BlockItem(ModBlocks.NETHER_REACTOR_CORE.get(), props("nether_reactor_core")));

    public static final DeferredHolder<Item, Item> NETHER_REACTOR_CORE_ACTIVE =
            ITEMS.register("nether_reactor_core_active", () -> new BlockItem(ModBlocks.NETHER_REACTOR_CORE_ACTIVE.get(), props("nether_reactor_core_active")));

    public static final DeferredHolder<Item, Item> NETHER_REACTOR_CORE_OFF =
            ITEMS.register("nether_reactor_core_off", () -> new BlockItem(ModBlocks.NETHER_REACTOR_CORE_OFF.get(), props("nether_reactor_core_off")));

    /**
     * Plain block item. The glowing obsidian chair and table near the end of this class wrap
     * separate blocks.
     */
    public static final DeferredHolder<Item, Item> GLOWING_OBSIDIAN =
            ITEMS.register("glowing_obsidian", () -> new BlockItem(ModBlocks.GLOWING_OBSIDIAN.get(), props("glowing_obsidian")));

    /**
     * The six full wool blocks get no cookingFuel call. Only their stairs and slabs below are
     * given a burn time by this class.
     */
    public static final DeferredHolder<Item, Item> BRIGHT_GREEN_WOOL =
            ITEMS.register("bright_green_wool", () -> new BlockItem(ModBlocks.BRIGHT_GREEN_WOOL.get(), props("bright_green_wool")));

    /**
     * Each wool colour also has stairs, a slab, a bed and a carpet below. All five items must be
     * added together when a colour is introduced.
     */
    public static final DeferredHolder<Item, Item> LAVENDER_WOOL =
            ITEMS.register("lavender_wool", () -> new BlockItem(ModBlocks.LAVENDER_WOOL.get(), props("lavender_wool")));

    public static final DeferredHolder<Item, Item> ROSE_WOOL =
            ITEMS.register("rose_wool", () -> new BlockItem(ModBlocks.ROSE_WOOL.get(), props("rose_wool")));

    public static final DeferredHolder<Item, Item> SKY_BLUE_WOOL =
            ITEMS.register("sky_blue_wool", () -> new BlockItem(ModBlocks.SKY_BLUE_WOOL.get(), props("sky_blue_wool")));

    public static final DeferredHolder<Item, Item> SLATE_BLUE_WOOL =
            ITEMS.register("slate_blue_wool", () -> new BlockItem(ModBlocks.SLATE_BLUE_WOOL.get(), props("slate_blue_wool")));

    public static final DeferredHolder<Item, Item> SPRING_GREEN_WOOL =
            ITEMS.register("spring_green_wool", () -> new BlockItem(ModBlocks.SPRING_GREEN_WOOL.get(), props("spring_green_wool")));

    /**
     * Stairs use the full-wool burn time provider. The slab entries use a separate slab provider,
     * so the two shapes can burn for different lengths.
     */
    public static final DeferredHolder<Item, Item> BRIGHT_GREEN_WOOL_STAIRS =
            ITEMS.register("bright_green_wool_stairs", () -> new BlockItem(ModBlocks.BRIGHT_GREEN_WOOL_STAIRS.get(), props("bright_green_wool_stairs")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL)));

    /**
     * The slab provider differs from the stairs provider. Keep slabs on COOKING_TIME_WOOL_SLABS
     * when copying this entry for a new colour.
     */
    public static final DeferredHolder<Item, Item> BRIGHT_GREEN_WOOL_SLAB =
            ITEMS.register("bright_green_wool_slab", () -> new BlockItem(ModBlocks.BRIGHT_GREEN_WOOL_SLAB.get(), props("bright_green_wool_slab")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL_SLABS)));

    /**
     * Same stairs and slab pairing as bright green, repeated for each of the remaining five
     * colours.
     */
    public static final DeferredHolder<Item, Item> SPRING_GREEN_WOOL_STAIRS =
            ITEMS.register("spring_green_wool_stairs", () -> new BlockItem(ModBlocks.SPRING_GREEN_WOOL_STAIRS.get(), props("spring_green_wool_stairs")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL)));

    public static final DeferredHolder<Item, Item> SPRING_GREEN_WOOL_SLAB =
            ITEMS.register("spring_green_wool_slab", () -> new BlockItem(ModBlocks.SPRING_GREEN_WOOL_SLAB.get(), props("spring_green_wool_slab")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL_SLABS)));

    public static final DeferredHolder<Item, Item> LAVENDER_WOOL_STAIRS =
            ITEMS.register("lavender_wool_stairs", () -> new BlockItem(ModBlocks.LAVENDER_WOOL_STAIRS.get(), props("lavender_wool_stairs")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL)));

    public static final DeferredHolder<Item, Item> LAVENDER_WOOL_SLAB =
            ITEMS.register("lavender_wool_slab", () -> new BlockItem(ModBlocks.LAVENDER_WOOL_SLAB.get(), props("lavender_wool_slab")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL_SLABS)));

    public static final DeferredHolder<Item, Item> ROSE_WOOL_STAIRS =
            ITEMS.register("rose_wool_stairs", () -> new BlockItem(ModBlocks.ROSE_WOOL_STAIRS.get(), props("rose_wool_stairs")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL)));

    /**
     * The rose wool slab pairs with the rose wool stairs above it. The word rose here refers to a
     * wool colour and has no link to the rose flower items.
     */
    public static final DeferredHolder<Item, Item> ROSE_WOOL_SLAB =
            ITEMS.register("rose_wool_slab", () -> new BlockItem(ModBlocks.ROSE_WOOL_SLAB.get(), props("rose_wool_slab")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL_SLABS)));

    public static final DeferredHolder<Item, Item> SKY_BLUE_WOOL_STAIRS =
            ITEMS.register("sky_blue_wool_stairs", () -> new BlockItem(ModBlocks.SKY_BLUE_WOOL_STAIRS.get(), props("sky_blue_wool_stairs")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL)));

    public static final DeferredHolder<Item, Item> SKY_BLUE_WOOL_SLAB =
            ITEMS.register("sky_blue_wool_slab", () -> new BlockItem(ModBlocks.SKY_BLUE_WOOL_SLAB.get(), props("sky_blue_wool_slab")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL_SLABS)));

    public static final DeferredHolder<Item, Item> SLATE_BLUE_WOOL_STAIRS =
            ITEMS.register("slate_blue_wool_stairs", () -> new BlockItem(ModBlocks.SLATE_BLUE_WOOL_STAIRS.get(), props("slate_blue_wool_stairs")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL)));

    /**
     * Slate blue is the last wool colour to receive stairs and a slab.
     */
    public static final DeferredHolder<Item, Item> SLATE_BLUE_WOOL_SLAB =
            ITEMS.register("slate_blue_wool_slab", () -> new BlockItem(ModBlocks.SLATE_BLUE_WOOL_SLAB.get(), props("slate_blue_wool_slab")
                    .cookingFuel(ContextIntProviders.COOKING_TIME_WOOL_SLABS)));

    /**
     * Beds are limited to one per stack. The beds for all six wool colours use the same limit, and
     * none of them are given a burn time here.
     */
    public static final DeferredHolder<Item, Item> BRIGHT_GREEN_BED =
            ITEMS.register("bright_green_bed", () -> new BlockItem(ModBlocks.BRIGHT_GREEN_BED.get(), props("bright_green_bed")
                    .stacksTo(1)));

    public static final DeferredHolder<Item, Item> LAVENDER_BED =
            ITEMS.register("lavender_bed", () -> new BlockItem(ModBlocks.LAVENDER_BED.get(), props("lavender_bed")
                    .stacksTo(1)));

    public static final DeferredHolder<Item, Item> ROSE_BED =
            ITEMS.register("rose_bed", () -> new BlockItem(ModBlocks.ROSE_BED.get(), props("rose_bed")
                    .stacksTo(1)));

    public static final DeferredHolder<Item, Item> SKY_BLUE_BED =
            ITEMS.register("sky_blue_bed", () -> new BlockItem(ModBlocks.SKY_BLUE_BED.get(), props("sky_blue_bed")
                    .stacksTo(1)));

    public static final DeferredHolder<Item, Item> SLATE_BLUE_BED =
            ITEMS.register("slate_blue_bed", () -> new BlockItem(ModBlocks.SLATE_BLUE_BED.get(), props("slate_blue_bed")
                    .stacksTo(1)));

    public static final DeferredHolder<Item, Item> SPRING_GREEN_BED =
            ITEMS.register("spring_green_bed", () -> new BlockItem(ModBlocks.SPRING_GREEN_BED.get(), props("spring_green_bed")
                    .stacksTo(1)));

    /**
     * Carpets for the six wool colours get plain properties, with no stack limit or burn time set
     * in this class.
     */
    public static final DeferredHolder<Item, Item> BRIGHT_GREEN_CARPET =
            ITEMS.register("bright_green_carpet", () -> new BlockItem(ModBlocks.BRIGHT_GREEN_CARPET.get(), props("bright_green_carpet")));

    public static final DeferredHolder<Item, Item> LAVENDER_CARPET =
            ITEMS.register("lavender_carpet", () -> new BlockItem(ModBlocks.LAVENDER_CARPET.get(), props("lavender_carpet")));

    public static final DeferredHolder<Item, Item> ROSE_CARPET =
            ITEMS.register("rose_carpet", () -> new BlockItem(ModBlocks.ROSE_CARPET.get(), props("rose_carpet")));

    public static final DeferredHolder<Item, Item> SKY_BLUE_CARPET =
            ITEMS.register("sky_blue_carpet", () -> new BlockItem(ModBlocks.SKY_BLUE_CARPET.get(), props("sky_blue_carpet")));

    public static final DeferredHolder<Item, Item> SLATE_BLUE_CARPET =
            ITEMS.register("slate_blue_carpet", () -> new BlockItem(ModBlocks.SLATE_BLUE_CARPET.get(), props("slate_blue_carpet")));

    public static final DeferredHolder<Item, Item> SPRING_GREEN_CARPET =
            ITEMS.register("spring_green_carpet", () -> new BlockItem(ModBlocks.SPRING_GREEN_CARPET.get(), props("spring_green_carpet")));

    /**
     * The twelve wood chairs run from oak through warped and take only a name and a block. Other
     * wood properties, such as flammability, would have to come from the blocks.
     */
    public static final DeferredHolder<Item, Item> OAK_CHAIR =
            ITEMS.register("oak_chair", () -> new BlockItem(ModBlocks.OAK_CHAIR.get(), props("oak_chair")));

    public static final DeferredHolder<Item, Item> SPRUCE_CHAIR =
            ITEMS.register("spruce_chair", () -> new BlockItem(ModBlocks.SPRUCE_CHAIR.get(), props("spruce_chair")));

    public static final DeferredHolder<Item, Item> BIRCH_CHAIR =
            ITEMS.register("birch_chair", () -> new BlockItem(ModBlocks.BIRCH_CHAIR.get(), props("birch_chair")));

    public static final DeferredHolder<Item, Item> JUNGLE_CHAIR =
            ITEMS.register("jungle_chair", () -> new BlockItem(ModBlocks.JUNGLE_CHAIR.get(), props("jungle_chair")));

    public static final DeferredHolder<Item, Item> ACACIA_CHAIR =
            ITEMS.register("acacia_chair", () -> new BlockItem(ModBlocks.ACACIA_CHAIR.get(), props("acacia_chair")));

    public static final DeferredHolder<Item, Item> DARK_OAK_CHAIR =
            ITEMS.register("dark_oak_chair", () -> new BlockItem(ModBlocks.DARK_OAK_CHAIR.get(), props("dark_oak_chair")));

    public static final DeferredHolder<Item, Item> MANGROVE_CHAIR =
            ITEMS.register("mangrove_chair", () -> new BlockItem(ModBlocks.MANGROVE_CHAIR.get(), props("mangrove_chair")));

    public static final DeferredHolder<Item, Item> CHERRY_CHAIR =
            ITEMS.register("cherry_chair", () -> new BlockItem(ModBlocks.CHERRY_CHAIR.get(), props("cherry_chair")));

    public static final DeferredHolder<Item, Item> PALE_OAK_CHAIR =
            ITEMS.register("pale_oak_chair", () -> new BlockItem(ModBlocks.PALE_OAK_CHAIR.get(), props("pale_oak_chair")));

    /**
     * Bamboo, crimson and warped chairs are set up exactly like the other wood chairs.
     */
    public static final DeferredHolder<Item, Item> BAMBOO_CHAIR =
            ITEMS.register("bamboo_chair", () -> new BlockItem(ModBlocks.BAMBOO_CHAIR.get(), props("bamboo_chair")));

    public static final DeferredHolder<Item, Item> CRIMSON_CHAIR =
            ITEMS.register("crimson_chair", () -> new BlockItem(ModBlocks.CRIMSON_CHAIR.get(), props("crimson_chair")));

    public static final DeferredHolder<Item, Item> WARPED_CHAIR =
            ITEMS.register("warped_chair", () -> new BlockItem(ModBlocks.WARPED_CHAIR.get(), props("warped_chair")));

    /**
     * From here the chairs use non-wood materials: ruby, copper, the two debug blocks, then the
     * ore and gem materials, then the stone variants.
     */
    public static final DeferredHolder<Item, Item> RUBY_CHAIR =
            ITEMS.register("ruby_chair", () -> new BlockItem(ModBlocks.RUBY_CHAIR.get(), props("ruby_chair")));

    public static final DeferredHolder<Item, Item> COPPER_CHAIR =
            ITEMS.register("copper_chair", () -> new BlockItem(ModBlocks.COPPER_CHAIR.get(), props("copper_chair")));

    public static final DeferredHolder<Item, Item> DEBUG_BLOCK_CHAIR =
            ITEMS.register("debug_block_chair", () -> new BlockItem(ModBlocks.DEBUG_BLOCK_CHAIR.get(), props("debug_block_chair")));

    public static final DeferredHolder<Item, Item> DEBUG_BLOCK_2_CHAIR =
            ITEMS.register("debug_block_2_chair", () -> new BlockItem(ModBlocks.DEBUG_BLOCK_2_CHAIR.get(), props("debug_block_2_chair")));

    /**
     * Coal through amethyst chairs each pair with a table entry further down. The tables are
     * listed in the same material order from COPPER_TABLE onward.
     */
    public static final DeferredHolder<Item, Item> COAL_CHAIR =
            ITEMS.register("coal_chair", () -> new BlockItem(ModBlocks.COAL_CHAIR.get(), props("coal_chair")));

    public static final DeferredHolder<Item, Item> IRON_CHAIR =
            ITEMS.register("iron_chair", () -> new BlockItem(ModBlocks.IRON_CHAIR.get(), props("iron_chair")));

    public static final DeferredHolder<Item, Item> GOLD_CHAIR =
            ITEMS.register("gold_chair", () -> new BlockItem(ModBlocks.GOLD_CHAIR.get(), props("gold_chair")));

    public static final DeferredHolder<Item, Item> DIAMOND_CHAIR =
            ITEMS.register("diamond_chair", () -> new BlockItem(ModBlocks.DIAMOND_CHAIR.get(), props("diamond_chair")));

    public static final DeferredHolder<Item, Item> LAPIS_LAZULI_CHAIR =
            ITEMS.register("lapis_lazuli_chair", () -> new BlockItem(ModBlocks.LAPIS_LAZULI_CHAIR.get(), props("lapis_lazuli_chair")));

    public static final DeferredHolder<Item, Item> EMERALD_CHAIR =
            ITEMS.register("emerald_chair", () -> new BlockItem(ModBlocks.EMERALD_CHAIR.get(), props("emerald_chair")));

    public static final DeferredHolder<Item, Item> REDSTONE_CHAIR =
            ITEMS.register("redstone_chair", () -> new BlockItem(ModBlocks.REDSTONE_CHAIR.get(), props("redstone_chair")));

    public static final DeferredHolder<Item, Item> AMETHYST_CHAIR =
            ITEMS.register("amethyst_chair", () -> new BlockItem(ModBlocks.AMETHYST_CHAIR.get(), props("amethyst_chair")));

    /**
     * The stone family chairs run from stone through resin bricks, and the polished variants
     * follow their base stones. Each one is an independent block item.
     */
    public static final DeferredHolder<Item, Item> STONE_CHAIR =
            ITEMS.register("stone_chair", () -> new BlockItem(ModBlocks.STONE_CHAIR.get(), props("stone_chair")));

    public static final DeferredHolder<Item, Item> COBBLESTONE_CHAIR =
            ITEMS.register("cobblestone_chair", () -> new BlockItem(ModBlocks.COBBLESTONE_CHAIR.get(), props("cobblestone_chair")));

    public static final DeferredHolder<Item, Item> MOSSY_COBBLESTONE_CHAIR =
            ITEMS.register("mossy_cobblestone_chair", () -> new BlockItem(ModBlocks.MOSSY_COBBLESTONE_CHAIR.get(), props("mossy_cobblestone_chair")));

    public static final DeferredHolder<Item, Item> GRANITE_CHAIR =
            ITEMS.register("granite_chair", () -> new BlockItem(ModBlocks.GRANITE_CHAIR.get(), props("granite_chair")));

    public static final DeferredHolder<Item, Item> POLISHED_GRANITE_CHAIR =
            ITEMS.register("polished_granite_chair", () -> new BlockItem(ModBlocks.POLISHED_GRANITE_CHAIR.get(), props("polished_granite_chair")));

    public static final DeferredHolder<Item, Item> ANDESITE_CHAIR =
            ITEMS.register("andesite_chair", () -> new BlockItem(ModBlocks.ANDESITE_CHAIR.get(), props("andesite_chair")));

    public static final DeferredHolder<Item, Item> POLISHED_ANDESITE_CHAIR =
            ITEMS.register("polished_andesite_chair", () -> new BlockItem(ModBlocks.POLISHED_ANDESITE_CHAIR.get(), props("polished_andesite_chair")));

    public static final DeferredHolder<Item, Item> DIORITE_CHAIR =
            ITEMS.register("diorite_chair", () -> new BlockItem(ModBlocks.DIORITE_CHAIR.get(), props("diorite_chair")));

    public static final DeferredHolder<Item, Item> POLISHED_DIORITE_CHAIR =
            ITEMS.register("polished_diorite_chair", () -> new BlockItem(ModBlocks.POLISHED_DIORITE_CHAIR.get(), props("polished_diorite_chair")));

    public static final DeferredHolder<Item, Item> STONE_BRICKS_CHAIR =
            ITEMS.register("stone_bricks_chair", () -> new BlockItem(ModBlocks.STONE_BRICKS_CHAIR.get(), props("stone_bricks_chair")));

    public static final DeferredHolder<Item, Item> CRACKED_STONE_BRICKS_CHAIR =
            ITEMS.register("cracked_stone_bricks_chair", () -> new BlockItem(ModBlocks.CRACKED_STONE_BRICKS_CHAIR.get(), props("cracked_stone_bricks_chair")));

    public static final DeferredHolder<Item, Item> MOSSY_STONE_BRICKS_CHAIR =
            ITEMS.register("mossy_stone_bricks_chair", () -> new BlockItem(ModBlocks.MOSSY_STONE_BRICKS_CHAIR.get(), props("mossy_stone_bricks_chair")));

    public static final DeferredHolder<Item, Item> RESIN_BRICKS_CHAIR =
            ITEMS.register("resin_bricks_chair", () -> new BlockItem(ModBlocks.RESIN_BRICKS_CHAIR.get(), props("resin_bricks_chair")));

    /**
     * The table entries mirror the wood chairs from oak through ruby. The copper-to-resin tables
     * come later, after the spawn egg, and their position in the file does not change their
     * registry names.
     */
    public static final DeferredHolder<Item, Item> OAK_TABLE =
            ITEMS.register("oak_table", () -> new BlockItem(ModBlocks.OAK_TABLE.get(), props("oak_table")));

    public static final DeferredHolder<Item, Item> SPRUCE_TABLE =
            ITEMS.register("spruce_table", () -> new BlockItem(ModBlocks.SPRUCE_TABLE.get(), props("spruce_table")));

    public static final DeferredHolder<Item, Item> BIRCH_TABLE =
            ITEMS.register("birch_table", () -> new BlockItem(ModBlocks.BIRCH_TABLE.get(), props("birch_table")));

    public static final DeferredHolder<Item, Item> JUNGLE_TABLE =
            ITEMS.register("jungle_table", () -> new BlockItem(ModBlocks.JUNGLE_TABLE.get(), props("jungle_table")));

    public static final DeferredHolder<Item, Item> ACACIA_TABLE =
            ITEMS.register("acacia_table", () -> new BlockItem(ModBlocks.ACACIA_TABLE.get(), props("acacia_table")));

    public static final DeferredHolder<Item, Item> DARK_OAK_TABLE =
            ITEMS.register("dark_oak_table", () -> new BlockItem(ModBlocks.DARK_OAK_TABLE.get(), props("dark_oak_table")));

    public static final DeferredHolder<Item, Item> MANGROVE_TABLE =
            ITEMS.register("mangrove_table", () -> new BlockItem(ModBlocks.MANGROVE_TABLE.get(), props("mangrove_table")));

    public static final DeferredHolder<Item, Item> CHERRY_TABLE =
            ITEMS.register("cherry_table", () -> new BlockItem(ModBlocks.CHERRY_TABLE.get(), props("cherry_table")));

    public static final DeferredHolder<Item, Item> PALE_OAK_TABLE =
            ITEMS.register("pale_oak_table", () -> new BlockItem(ModBlocks.PALE_OAK_TABLE.get(), props("pale_oak_table")));

    public static final DeferredHolder<Item, Item> BAMBOO_TABLE =
            ITEMS.register("bamboo_table", () -> new BlockItem(ModBlocks.BAMBOO_TABLE.get(), props("bamboo_table")));

    public static final DeferredHolder<Item, Item> CRIMSON_TABLE =
            ITEMS.register("crimson_table", () -> new BlockItem(ModBlocks.CRIMSON_TABLE.get(), props("crimson_table")));

    public static final DeferredHolder<Item, Item> WARPED_TABLE =
            ITEMS.register("warped_table", () -> new BlockItem(ModBlocks.WARPED_TABLE.get(), props("warped_table")));

    public static final DeferredHolder<Item, Item> RUBY_TABLE =
            ITEMS.register("ruby_table", () -> new BlockItem(ModBlocks.RUBY_TABLE.get(), props("ruby_table")));

    /**
     * The ruby armour pieces share one pattern: an Enchantable value of 12, where higher values
     * give better results at an enchanting table, and humanoidArmor with the RUBY armour material.
     * Only the ArmorType argument changes between pieces.
     */
    public static final DeferredHolder<Item, Item> RUBY_HELMET =
            ITEMS.register("ruby_helmet", () -> new Item(props("ruby_helmet")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .humanoidArmor(ModArmorMaterials.RUBY, ArmorType.HELMET)));

    /**
     * Chestplate slot, same material and enchantability as the helmet.
     */
    public static final DeferredHolder<Item, Item> RUBY_CHESTPLATE =
            ITEMS.register("ruby_chestplate", () -> new Item(props("ruby_chestplate")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .humanoidArmor(ModArmorMaterials.RUBY, ArmorType.CHESTPLATE)));

    public static final DeferredHolder<Item, Item> RUBY_LEGGINGS =
            ITEMS.register("ruby_leggings", () -> new Item(props("ruby_leggings")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .humanoidArmor(ModArmorMaterials.RUBY, ArmorType.LEGGINGS)));

    /**
     * Boots complete the four humanoid slots. All four pieces read the same
     * ModArmorMaterials.RUBY, so a change there affects every piece at once.
     */
    public static final DeferredHolder<Item, Item> RUBY_BOOTS =
            ITEMS.register("ruby_boots", () -> new Item(props("ruby_boots")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .humanoidArmor(ModArmorMaterials.RUBY, ArmorType.BOOTS)));

    /**
     * Tool attack speed is added to the player's base of 4.0, so -2.4 gives 4.0 - 2.4 = 1.6
     * attacks per second. The 3.0 is added to the damage bonus of the RUBY tool material.
     */
    public static final DeferredHolder<Item, Item> RUBY_SWORD =
            ITEMS.register("ruby_sword", () -> new Item(props("ruby_sword")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .sword(ModToolMaterials.RUBY, 3.0F, -2.4F)));

    /**
     * Pickaxe speed 4.0 - 2.8 = 1.2 attacks per second, with 1.0 extra damage on top of the
     * material bonus.
     */
    public static final DeferredHolder<Item, Item> RUBY_PICKAXE =
            ITEMS.register("ruby_pickaxe", () -> new Item(props("ruby_pickaxe")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .pickaxe(ModToolMaterials.RUBY, 1.0F, -2.8F)));

    /**
     * Axe speed 4.0 - 3.0 = 1.0 attacks per second, with the largest extra damage of the ruby
     * tools at 5.0.
     */
    public static final DeferredHolder<Item, Item> RUBY_AXE =
            ITEMS.register("ruby_axe", () -> new Item(props("ruby_axe")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .axe(ModToolMaterials.RUBY, 5.0F, -3.0F)));

    /**
     * Shovel speed is also 1.0 per second, with 1.5 extra damage.
     */
    public static final DeferredHolder<Item, Item> RUBY_SHOVEL =
            ITEMS.register("ruby_shovel", () -> new Item(props("ruby_shovel")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .shovel(ModToolMaterials.RUBY, 1.5F, -3.0F)));

    /**
     * The negative damage value offsets part of the material's damage bonus. A speed change of 0.0
     * leaves the full 4.0 attacks per second.
     */
    public static final DeferredHolder<Item, Item> RUBY_HOE =
            ITEMS.register("ruby_hoe", () -> new Item(props("ruby_hoe")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .hoe(ModToolMaterials.RUBY, -3.5F, 0.0F)));

    /**
     * Unlike the other ruby tools, the spear sets stacksTo(1) and a fixed durability of 1796
     * directly on the properties. The nine float values pass straight to the spear builder method,
     * which defines their meaning.
     */
    public static final DeferredHolder<Item, Item> RUBY_SPEAR =
            ITEMS.register("ruby_spear", () -> new Item(props("ruby_spear")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .stacksTo(1)
                    .durability(1796)
                    .spear(ModToolMaterials.RUBY, 1.05F, 1.075F, 0.5F, 3.0F, 8.25F, 6.5F, 5.1F, 10.0F, 4.6F)));

    /**
     * Horse armour takes only the RUBY armour material and gets no Enchantable component here,
     * unlike the humanoid pieces.
     */
    public static final DeferredHolder<Item, Item> RUBY_HORSE_ARMOR =
            ITEMS.register("ruby_horse_armor", () -> new Item(props("ruby_horse_armor")
                    .horseArmor(ModArmorMaterials.RUBY)));

    /**
     * Same single-material setup as the horse armour, for the nautilus slot.
     */
    public static final DeferredHolder<Item, Item> RUBY_NAUTILUS_ARMOR =
            ITEMS.register("ruby_nautilus_armor", () -> new Item(props("ruby_nautilus_armor")
                    .nautilusArmor(ModArmorMaterials.RUBY)));

    /**
     * The entity type is resolved when this supplier runs, so the entity type registry must
     * already be filled before items are created.
     */
    public static final DeferredHolder<Item, Item> DIAMOND_CHICKEN_SPAWN_EGG =
            ITEMS.register("diamond_chicken_spawn_egg", () -> new SpawnEggItem(props("diamond_chicken_spawn_egg")
                    .spawnEgg(ModEntities.DIAMOND_CHICKEN.get())));

    /**
     * The copper-to-resin tables resume here after the ruby gear. Each one pairs with the chair of
     * the same material listed earlier.
     */
    public static final DeferredHolder<Item, Item> COPPER_TABLE =
            ITEMS.register("copper_table", () -> new BlockItem(ModBlocks.COPPER_TABLE.get(), props("copper_table")));

    /**
     * The debug tables wrap their own table blocks, not the plain debug blocks.
     */
    public static final DeferredHolder<Item, Item> DEBUG_BLOCK_TABLE =
            ITEMS.register("debug_block_table", () -> new BlockItem(ModBlocks.DEBUG_BLOCK_TABLE.get(), props("debug_block_table")));

    public static final DeferredHolder<Item, Item> DEBUG_BLOCK_2_TABLE =
            ITEMS.register("debug_block_2_table", () -> new BlockItem(ModBlocks.DEBUG_BLOCK_2_TABLE.get(), props("debug_block_2_table")));

    public static final DeferredHolder<Item, Item> COAL_TABLE =
            ITEMS.register("coal_table", () -> new BlockItem(ModBlocks.COAL_TABLE.get(), props("coal_table")));

    public static final DeferredHolder<Item, Item> IRON_TABLE =
            ITEMS.register("iron_table", () -> new BlockItem(ModBlocks.IRON_TABLE.get(), props("iron_table")));

    public static final DeferredHolder<Item, Item> GOLD_TABLE =
            ITEMS.register("gold_table", () -> new BlockItem(ModBlocks.GOLD_TABLE.get(), props("gold_table")));

    public static final DeferredHolder<Item, Item> DIAMOND_TABLE =
            ITEMS.register("diamond_table", () -> new BlockItem(ModBlocks.DIAMOND_TABLE.get(), props("diamond_table")));

    public static final DeferredHolder<Item, Item> LAPIS_LAZULI_TABLE =
            ITEMS.register("lapis_lazuli_table", () -> new BlockItem(ModBlocks.LAPIS_LAZULI_TABLE.get(), props("lapis_lazuli_table")));

    public static final DeferredHolder<Item, Item> EMERALD_TABLE =
            ITEMS.register("emerald_table", () -> new BlockItem(ModBlocks.EMERALD_TABLE.get(), props("emerald_table")));

    public static final DeferredHolder<Item, Item> REDSTONE_TABLE =
            ITEMS.register("redstone_table", () -> new BlockItem(ModBlocks.REDSTONE_TABLE.get(), props("redstone_table")));

    public static final DeferredHolder<Item, Item> AMETHYST_TABLE =
            ITEMS.register("amethyst_table", () -> new BlockItem(ModBlocks.AMETHYST_TABLE.get(), props("amethyst_table")));

    /**
     * The stone family tables follow the same order as their chairs: stone, cobblestone, mossy,
     * then the granite, andesite and diorite pairs with their polished forms.
     */
    public static final DeferredHolder<Item, Item> STONE_TABLE =
            ITEMS.register("stone_table", () -> new BlockItem(ModBlocks.STONE_TABLE.get(), props("stone_table")));

    public static final DeferredHolder<Item, Item> COBBLESTONE_TABLE =
            ITEMS.register("cobblestone_table", () -> new BlockItem(ModBlocks.COBBLESTONE_TABLE.get(), props("cobblestone_table")));

    public static final DeferredHolder<Item, Item> MOSSY_COBBLESTONE_TABLE =
            ITEMS.register("mossy_cobblestone_table", () -> new BlockItem(ModBlocks.MOSSY_COBBLESTONE_TABLE.get(), props("mossy_cobblestone_table")));

    public static final DeferredHolder<Item, Item> GRANITE_TABLE =
            ITEMS.register("granite_table", () -> new BlockItem(ModBlocks.GRANITE_TABLE.get(), props("granite_table")));

    public static final DeferredHolder<Item, Item> POLISHED_GRANITE_TABLE =
            ITEMS.register("polished_granite_table", () -> new BlockItem(ModBlocks.POLISHED_GRANITE_TABLE.get(), props("polished_granite_table")));

    public static final DeferredHolder<Item, Item> ANDESITE_TABLE =
            ITEMS.register("andesite_table", () -> new BlockItem(ModBlocks.ANDESITE_TABLE.get(), props("andesite_table")));

    public static final DeferredHolder<Item, Item> POLISHED_ANDESITE_TABLE =
            ITEMS.register("polished_andesite_table", () -> new BlockItem(ModBlocks.POLISHED_ANDESITE_TABLE.get(), props("polished_andesite_table")));

    public static final DeferredHolder<Item, Item> DIORITE_TABLE =
            ITEMS.register("diorite_table", () -> new BlockItem(ModBlocks.DIORITE_TABLE.get(), props("diorite_table")));

    public static final DeferredHolder<Item, Item> POLISHED_DIORITE_TABLE =
            ITEMS.register("polished_diorite_table", () -> new BlockItem(ModBlocks.POLISHED_DIORITE_TABLE.get(), props("polished_diorite_table")));

    public static final DeferredHolder<Item, Item> STONE_BRICKS_TABLE =
            ITEMS.register("stone_bricks_table", () -> new BlockItem(ModBlocks.STONE_BRICKS_TABLE.get(), props("stone_bricks_table")));

    public static final DeferredHolder<Item, Item> CRACKED_STONE_BRICKS_TABLE =
            ITEMS.register("cracked_stone_bricks_table", () -> new BlockItem(ModBlocks.CRACKED_STONE_BRICKS_TABLE.get(), props("cracked_stone_bricks_table")));

    public static final DeferredHolder<Item, Item> MOSSY_STONE_BRICKS_TABLE =
            ITEMS.register("mossy_stone_bricks_table", () -> new BlockItem(ModBlocks.MOSSY_STONE_BRICKS_TABLE.get(), props("mossy_stone_bricks_table")));

    public static final DeferredHolder<Item, Item> RESIN_BRICKS_TABLE =
            ITEMS.register("resin_bricks_table", () -> new BlockItem(ModBlocks.RESIN_BRICKS_TABLE.get(), props("resin_bricks_table")));

    /**
     * Netherite, obsidian and glowing obsidian each add a chair and table pair outside the two
     * main material runs. They are set up in the same way.
     */
    public static final DeferredHolder<Item, Item> NETHERITE_CHAIR =
            ITEMS.register("netherite_chair", () -> new BlockItem(ModBlocks.NETHERITE_CHAIR.get(), props("netherite_chair")));

    public static final DeferredHolder<Item, Item> NETHERITE_TABLE =
            ITEMS.register("netherite_table", () -> new BlockItem(ModBlocks.NETHERITE_TABLE.get(), props("netherite_table")));

    public static final DeferredHolder<Item, Item> OBSIDIAN_CHAIR =
            ITEMS.register("obsidian_chair", () -> new BlockItem(ModBlocks.OBSIDIAN_CHAIR.get(), props("obsidian_chair")));

    public static final DeferredHolder<Item, Item> OBSIDIAN_TABLE =
            ITEMS.register("obsidian_table", () -> new BlockItem(ModBlocks.OBSIDIAN_TABLE.get(), props("obsidian_table")));

    public static final DeferredHolder<Item, Item> GLOWING_OBSIDIAN_CHAIR =
            ITEMS.register("glowing_obsidian_chair", () -> new BlockItem(ModBlocks.GLOWING_OBSIDIAN_CHAIR.get(), props("glowing_obsidian_chair")));

    public static final DeferredHolder<Item, Item> GLOWING_OBSIDIAN_TABLE =
            ITEMS.register("glowing_obsidian_table", () -> new BlockItem(ModBlocks.GLOWING_OBSIDIAN_TABLE.get(), props("glowing_obsidian_table")));

    /**
     * Despite its name, this entry is a BlockItem, so using it places the GEAR block from
     * ModBlocks.
     */
    public static final DeferredHolder<Item, Item> GEAR =
            ITEMS.register("gear", () -> new BlockItem(ModBlocks.GEAR.get(), props("gear")));

    /**
     * The private constructor blocks instances, since all state is static. The entries reach ITEMS
     * only when this class is first loaded, so the class must be loaded before the item registry
     * event or none of these items will exist.
     */
    private ModItems() {}
}
