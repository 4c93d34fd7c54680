/*
 * Registers the mod's items with NeoForge's deferred item register under the "revived_roses"
 * namespace. Each public field is a DeferredHolder whose supplier builds its Item only when the
 * item registry is filled. Most suppliers wrap a block from ModBlocks in a BlockItem or BedItem;
 * the ruby gear instead builds plain Items, or a HoeItem, configured through Item.Properties
 * helpers with ModArmorMaterials and ModToolMaterials. The holders stay empty until ITEMS has been
 * registered on the mod event bus and the item registry event has run.
 */
package com.belrador.revived_roses;

import com.belrador.revived_roses.scarecrow.ScarecrowItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BedItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantable;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every member is static and the constructor is private, so the class is never instantiated.
 * Loading it runs each ITEMS.register call in field order, queuing the suppliers without running
 * any of them.
 */
public final class ModItems {
    /**
     * Collects the item suppliers queued by the fields below under the "revived_roses" namespace.
     * The same namespace is typed again as a literal in id(), and each item's Properties key comes
     * from id(), so the key and the registered name agree only while the two strings stay equal.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "revived_roses");

    /**
     * Builds the full identifier by putting the namespace prefix in front of the path, so
     * id("ruby_axe") gives revived_roses:ruby_axe. Identifier.parse throws on characters that
     * identifiers don't allow, such as uppercase letters or spaces, so a bad name fails when the
     * supplier runs.
     */
    private static Identifier id(String path) {
        return Identifier.parse("revived_roses:" + path);
    }

    /**
     * Returns a new Properties whose id is the item-registry key for id(name); props("rose_bed")
     * yields the key revived_roses:rose_bed in the item registry. Item construction reads this
     * key, so every supplier here starts from props. Because each call makes a fresh Properties
     * object, components added for one item, such as ENCHANTABLE, never carry over to another.
     */
    private static Item.Properties props(String name) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id(name)));
    }

    /**
     * Block-backed items all follow this pattern. ModBlocks.ROSE.get() sits inside the supplier,
     * so it runs only when the item registry is filled, which NeoForge does after blocks are
     * registered. Calling it eagerly in the field initializer would hit an unbound block holder.
     */
    public static final DeferredHolder<Item, Item> ROSE = ITEMS.register("rose",
            () -> new BlockItem(ModBlocks.ROSE.get(), props("rose")));

    /**
     * The registered name, the props name and the ModBlocks field share one base name in every
     * entry. If the first two strings differ, the item's properties key no longer matches the name
     * it is registered under.
     */
    public static final DeferredHolder<Item, Item> CYAN_ROSE = ITEMS.register("cyan_rose",
            () -> new BlockItem(ModBlocks.CYAN_ROSE.get(), props("cyan_rose")));

    /**
     * Gets a plain BlockItem, like the flowers above. Only the beds further down use a different
     * item class for placement.
     */
    public static final DeferredHolder<Item, Item> CYAN_ROSE_BUSH = ITEMS.register("cyan_rose_bush",
            () -> new BlockItem(ModBlocks.CYAN_ROSE_BUSH.get(), props("cyan_rose_bush")));

    public static final DeferredHolder<Item, Item> SMALL_PEONY = ITEMS.register("small_peony",
            () -> new BlockItem(ModBlocks.SMALL_PEONY.get(), props("small_peony")));

    /**
     * The empty bush and the empty peony below each get their own BlockItem, just like the
     * flowering versions, so both states exist as separate items.
     */
    public static final DeferredHolder<Item, Item> EMPTY_ROSE_BUSH = ITEMS.register("empty_rose_bush",
            () -> new BlockItem(ModBlocks.EMPTY_ROSE_BUSH.get(), props("empty_rose_bush")));

    public static final DeferredHolder<Item, Item> EMPTY_PEONY = ITEMS.register("empty_peony",
            () -> new BlockItem(ModBlocks.EMPTY_PEONY.get(), props("empty_peony")));

    // Materials / ores
    public static final DeferredHolder<Item, Item> RUBY = ITEMS.register("ruby",
            () -> new Item(props("ruby")));

    /**
     * The stone and deepslate ore blocks are separate ModBlocks entries, so each gets its own
     * item. The ruby gem above is a plain Item with no block behind it.
     */
    public static final DeferredHolder<Item, Item> RUBY_ORE = ITEMS.register("ruby_ore",
            () -> new BlockItem(ModBlocks.RUBY_ORE.get(), props("ruby_ore")));

    public static final DeferredHolder<Item, Item> DEEPSLATE_RUBY_ORE = ITEMS.register("deepslate_ruby_ore",
            () -> new BlockItem(ModBlocks.DEEPSLATE_RUBY_ORE.get(), props("deepslate_ruby_ore")));

    public static final DeferredHolder<Item, Item> RUBY_BLOCK = ITEMS.register("ruby_block",
            () -> new BlockItem(ModBlocks.RUBY_BLOCK.get(), props("ruby_block")));

    // Misc
    public static final DeferredHolder<Item, Item> NETHER_REACTOR_CORE = ITEMS.register("nether_reactor_core",
            () -> new BlockItem(ModBlocks.NETHER_REACTOR_CORE.get(), props("nether_reactor_core")));

    /**
     * Each state of the reactor core, whether plain, active or off, is a separate block in
     * ModBlocks and is paired here with its own item under a matching name.
     */
    public static final DeferredHolder<Item, Item> NETHER_REACTOR_CORE_ACTIVE = ITEMS.register("nether_reactor_core_active",
            () -> new BlockItem(ModBlocks.NETHER_REACTOR_CORE_ACTIVE.get(), props("nether_reactor_core_active")));

    public static final DeferredHolder<Item, Item> NETHER_REACTOR_CORE_OFF = ITEMS.register("nether_reactor_core_off",
            () -> new BlockItem(ModBlocks.NETHER_REACTOR_CORE_OFF.get(), props("nether_reactor_core_off")));

    public static final DeferredHolder<Item, Item> GLOWING_OBSIDIAN = ITEMS.register("glowing_obsidian",
            () -> new BlockItem(ModBlocks.GLOWING_OBSIDIAN.get(), props("glowing_obsidian")));

    // Wool / beds / carpets
    public static final DeferredHolder<Item, Item> BRIGHT_GREEN_WOOL = ITEMS.register("bright_green_wool",
            () -> new BlockItem(ModBlocks.BRIGHT_GREEN_WOOL.get(), props("bright_green_wool")));

    /**
     * The wool colors repeat in the same order for beds and carpets below. Adding a color means
     * adding one entry in each of the three groups, each with a matching ModBlocks field.
     */
    public static final DeferredHolder<Item, Item> LAVENDER_WOOL = ITEMS.register("lavender_wool",
            () -> new BlockItem(ModBlocks.LAVENDER_WOOL.get(), props("lavender_wool")));

    public static final DeferredHolder<Item, Item> ROSE_WOOL = ITEMS.register("rose_wool",
            () -> new BlockItem(ModBlocks.ROSE_WOOL.get(), props("rose_wool")));

    public static final DeferredHolder<Item, Item> SKY_BLUE_WOOL = ITEMS.register("sky_blue_wool",
            () -> new BlockItem(ModBlocks.SKY_BLUE_WOOL.get(), props("sky_blue_wool")));

    public static final DeferredHolder<Item, Item> SLATE_BLUE_WOOL = ITEMS.register("slate_blue_wool",
            () -> new BlockItem(ModBlocks.SLATE_BLUE_WOOL.get(), props("slate_blue_wool")));

    public static final DeferredHolder<Item, Item> SPRING_GREEN_WOOL = ITEMS.register("spring_green_wool",
            () -> new BlockItem(ModBlocks.SPRING_GREEN_WOOL.get(), props("spring_green_wool")));

    /**
     * Uses BedItem rather than BlockItem, so placing the item goes through the vanilla
     * bed-placement path for the block from ModBlocks.
     */
    public static final DeferredHolder<Item, Item> BRIGHT_GREEN_BED = ITEMS.register("bright_green_bed",
            () -> new BedItem(ModBlocks.BRIGHT_GREEN_BED.get(), props("bright_green_bed")));

    public static final DeferredHolder<Item, Item> LAVENDER_BED = ITEMS.register("lavender_bed",
            () -> new BedItem(ModBlocks.LAVENDER_BED.get(), props("lavender_bed")));

    public static final DeferredHolder<Item, Item> ROSE_BED = ITEMS.register("rose_bed",
            () -> new BedItem(ModBlocks.ROSE_BED.get(), props("rose_bed")));

    public static final DeferredHolder<Item, Item> SKY_BLUE_BED = ITEMS.register("sky_blue_bed",
            () -> new BedItem(ModBlocks.SKY_BLUE_BED.get(), props("sky_blue_bed")));

    public static final DeferredHolder<Item, Item> SLATE_BLUE_BED = ITEMS.register("slate_blue_bed",
            () -> new BedItem(ModBlocks.SLATE_BLUE_BED.get(), props("slate_blue_bed")));

    public static final DeferredHolder<Item, Item> SPRING_GREEN_BED = ITEMS.register("spring_green_bed",
            () -> new BedItem(ModBlocks.SPRING_GREEN_BED.get(), props("spring_green_bed")));

    /**
     * Carpets are plain BlockItems, like the wool blocks, and reuse the same six color names.
     */
    public static final DeferredHolder<Item, Item> BRIGHT_GREEN_CARPET = ITEMS.register("bright_green_carpet",
            () -> new BlockItem(ModBlocks.BRIGHT_GREEN_CARPET.get(), props("bright_green_carpet")));

    public static final DeferredHolder<Item, Item> LAVENDER_CARPET = ITEMS.register("lavender_carpet",
            () -> new BlockItem(ModBlocks.LAVENDER_CARPET.get(), props("lavender_carpet")));

    public static final DeferredHolder<Item, Item> ROSE_CARPET = ITEMS.register("rose_carpet",
            () -> new BlockItem(ModBlocks.ROSE_CARPET.get(), props("rose_carpet")));

    public static final DeferredHolder<Item, Item> SKY_BLUE_CARPET = ITEMS.register("sky_blue_carpet",
            () -> new BlockItem(ModBlocks.SKY_BLUE_CARPET.get(), props("sky_blue_carpet")));

    public static final DeferredHolder<Item, Item> SLATE_BLUE_CARPET = ITEMS.register("slate_blue_carpet",
            () -> new BlockItem(ModBlocks.SLATE_BLUE_CARPET.get(), props("slate_blue_carpet")));

    public static final DeferredHolder<Item, Item> SPRING_GREEN_CARPET = ITEMS.register("spring_green_carpet",
            () -> new BlockItem(ModBlocks.SPRING_GREEN_CARPET.get(), props("spring_green_carpet")));

    // Chairs (wood)
    public static final DeferredHolder<Item, Item> OAK_CHAIR = ITEMS.register("oak_chair",
            () -> new BlockItem(ModBlocks.OAK_CHAIR.get(), props("oak_chair")));

    /**
     * The wood chairs follow one naming scheme, material followed by "_chair", and each has a
     * ModBlocks field of the same name. The tables below repeat the wood list in the same order.
     */
    public static final DeferredHolder<Item, Item> SPRUCE_CHAIR = ITEMS.register("spruce_chair",
            () -> new BlockItem(ModBlocks.SPRUCE_CHAIR.get(), props("spruce_chair")));

    public static final DeferredHolder<Item, Item> BIRCH_CHAIR = ITEMS.register("birch_chair",
            () -> new BlockItem(ModBlocks.BIRCH_CHAIR.get(), props("birch_chair")));

    public static final DeferredHolder<Item, Item> JUNGLE_CHAIR = ITEMS.register("jungle_chair",
            () -> new BlockItem(ModBlocks.JUNGLE_CHAIR.get(), props("jungle_chair")));

    public static final DeferredHolder<Item, Item> ACACIA_CHAIR = ITEMS.register("acacia_chair",
            () -> new BlockItem(ModBlocks.ACACIA_CHAIR.get(), props("acacia_chair")));

    public static final DeferredHolder<Item, Item> DARK_OAK_CHAIR = ITEMS.register("dark_oak_chair",
            () -> new BlockItem(ModBlocks.DARK_OAK_CHAIR.get(), props("dark_oak_chair")));

    public static final DeferredHolder<Item, Item> MANGROVE_CHAIR = ITEMS.register("mangrove_chair",
            () -> new BlockItem(ModBlocks.MANGROVE_CHAIR.get(), props("mangrove_chair")));

    public static final DeferredHolder<Item, Item> CHERRY_CHAIR = ITEMS.register("cherry_chair",
            () -> new BlockItem(ModBlocks.CHERRY_CHAIR.get(), props("cherry_chair")));

    public static final DeferredHolder<Item, Item> PALE_OAK_CHAIR = ITEMS.register("pale_oak_chair",
            () -> new BlockItem(ModBlocks.PALE_OAK_CHAIR.get(), props("pale_oak_chair")));

    public static final DeferredHolder<Item, Item> BAMBOO_CHAIR = ITEMS.register("bamboo_chair",
            () -> new BlockItem(ModBlocks.BAMBOO_CHAIR.get(), props("bamboo_chair")));

    public static final DeferredHolder<Item, Item> CRIMSON_CHAIR = ITEMS.register("crimson_chair",
            () -> new BlockItem(ModBlocks.CRIMSON_CHAIR.get(), props("crimson_chair")));

    public static final DeferredHolder<Item, Item> WARPED_CHAIR = ITEMS.register("warped_chair",
            () -> new BlockItem(ModBlocks.WARPED_CHAIR.get(), props("warped_chair")));

    /**
     * The ruby chair is listed with the wood chairs, but its block comes from ModBlocks.RUBY_CHAIR
     * like any other chair.
     */
    public static final DeferredHolder<Item, Item> RUBY_CHAIR = ITEMS.register("ruby_chair",
            () -> new BlockItem(ModBlocks.RUBY_CHAIR.get(), props("ruby_chair")));

    // Chairs (ore / block)
    public static final DeferredHolder<Item, Item> COPPER_CHAIR = ITEMS.register("copper_chair",
            () -> new BlockItem(ModBlocks.COPPER_CHAIR.get(), props("copper_chair")));

    /**
     * These ore and mineral chairs are still plain BlockItems. Only the block classes in ModBlocks
     * can tell them apart from the wood chairs.
     */
    public static final DeferredHolder<Item, Item> COAL_CHAIR = ITEMS.register("coal_chair",
            () -> new BlockItem(ModBlocks.COAL_CHAIR.get(), props("coal_chair")));

    public static final DeferredHolder<Item, Item> IRON_CHAIR = ITEMS.register("iron_chair",
            () -> new BlockItem(ModBlocks.IRON_CHAIR.get(), props("iron_chair")));

    public static final DeferredHolder<Item, Item> GOLD_CHAIR = ITEMS.register("gold_chair",
            () -> new BlockItem(ModBlocks.GOLD_CHAIR.get(), props("gold_chair")));

    public static final DeferredHolder<Item, Item> DIAMOND_CHAIR = ITEMS.register("diamond_chair",
            () -> new BlockItem(ModBlocks.DIAMOND_CHAIR.get(), props("diamond_chair")));

    public static final DeferredHolder<Item, Item> LAPIS_LAZULI_CHAIR = ITEMS.register("lapis_lazuli_chair",
            () -> new BlockItem(ModBlocks.LAPIS_LAZULI_CHAIR.get(), props("lapis_lazuli_chair")));

    public static final DeferredHolder<Item, Item> EMERALD_CHAIR = ITEMS.register("emerald_chair",
            () -> new BlockItem(ModBlocks.EMERALD_CHAIR.get(), props("emerald_chair")));

    public static final DeferredHolder<Item, Item> REDSTONE_CHAIR = ITEMS.register("redstone_chair",
            () -> new BlockItem(ModBlocks.REDSTONE_CHAIR.get(), props("redstone_chair")));

    public static final DeferredHolder<Item, Item> AMETHYST_CHAIR = ITEMS.register("amethyst_chair",
            () -> new BlockItem(ModBlocks.AMETHYST_CHAIR.get(), props("amethyst_chair")));

    // Chairs (stone)
    public static final DeferredHolder<Item, Item> STONE_CHAIR = ITEMS.register("stone_chair",
            () -> new BlockItem(ModBlocks.STONE_CHAIR.get(), props("stone_chair")));

    /**
     * Names in this stone group keep the plural "bricks" (stone_bricks_chair), and the stone
     * tables further down use the same spelling.
     */
    public static final DeferredHolder<Item, Item> COBBLESTONE_CHAIR = ITEMS.register("cobblestone_chair",
            () -> new BlockItem(ModBlocks.COBBLESTONE_CHAIR.get(), props("cobblestone_chair")));

    public static final DeferredHolder<Item, Item> MOSSY_COBBLESTONE_CHAIR = ITEMS.register("mossy_cobblestone_chair",
            () -> new BlockItem(ModBlocks.MOSSY_COBBLESTONE_CHAIR.get(), props("mossy_cobblestone_chair")));

    public static final DeferredHolder<Item, Item> GRANITE_CHAIR = ITEMS.register("granite_chair",
            () -> new BlockItem(ModBlocks.GRANITE_CHAIR.get(), props("granite_chair")));

    public static final DeferredHolder<Item, Item> POLISHED_GRANITE_CHAIR = ITEMS.register("polished_granite_chair",
            () -> new BlockItem(ModBlocks.POLISHED_GRANITE_CHAIR.get(), props("polished_granite_chair")));

    public static final DeferredHolder<Item, Item> ANDESITE_CHAIR = ITEMS.register("andesite_chair",
            () -> new BlockItem(ModBlocks.ANDESITE_CHAIR.get(), props("andesite_chair")));

    public static final DeferredHolder<Item, Item> POLISHED_ANDESITE_CHAIR = ITEMS.register("polished_andesite_chair",
            () -> new BlockItem(ModBlocks.POLISHED_ANDESITE_CHAIR.get(), props("polished_andesite_chair")));

    public static final DeferredHolder<Item, Item> DIORITE_CHAIR = ITEMS.register("diorite_chair",
            () -> new BlockItem(ModBlocks.DIORITE_CHAIR.get(), props("diorite_chair")));

    public static final DeferredHolder<Item, Item> POLISHED_DIORITE_CHAIR = ITEMS.register("polished_diorite_chair",
            () -> new BlockItem(ModBlocks.POLISHED_DIORITE_CHAIR.get(), props("polished_diorite_chair")));

    public static final DeferredHolder<Item, Item> STONE_BRICKS_CHAIR = ITEMS.register("stone_bricks_chair",
            () -> new BlockItem(ModBlocks.STONE_BRICKS_CHAIR.get(), props("stone_bricks_chair")));

    public static final DeferredHolder<Item, Item> CRACKED_STONE_BRICKS_CHAIR = ITEMS.register("cracked_stone_bricks_chair",
            () -> new BlockItem(ModBlocks.CRACKED_STONE_BRICKS_CHAIR.get(), props("cracked_stone_bricks_chair")));

    public static final DeferredHolder<Item, Item> MOSSY_STONE_BRICKS_CHAIR = ITEMS.register("mossy_stone_bricks_chair",
            () -> new BlockItem(ModBlocks.MOSSY_STONE_BRICKS_CHAIR.get(), props("mossy_stone_bricks_chair")));

    public static final DeferredHolder<Item, Item> RESIN_BRICKS_CHAIR = ITEMS.register("resin_bricks_chair",
            () -> new BlockItem(ModBlocks.RESIN_BRICKS_CHAIR.get(), props("resin_bricks_chair")));

    // Table (wood)
    public static final DeferredHolder<Item, Item> OAK_TABLE = ITEMS.register("oak_table",
            () -> new BlockItem(ModBlocks.OAK_TABLE.get(), props("oak_table")));

    /**
     * The wood tables mirror the wood chair list one for one, ruby included.
     */
    public static final DeferredHolder<Item, Item> SPRUCE_TABLE = ITEMS.register("spruce_table",
            () -> new BlockItem(ModBlocks.SPRUCE_TABLE.get(), props("spruce_table")));

    public static final DeferredHolder<Item, Item> BIRCH_TABLE = ITEMS.register("birch_table",
            () -> new BlockItem(ModBlocks.BIRCH_TABLE.get(), props("birch_table")));

    public static final DeferredHolder<Item, Item> JUNGLE_TABLE = ITEMS.register("jungle_table",
            () -> new BlockItem(ModBlocks.JUNGLE_TABLE.get(), props("jungle_table")));

    public static final DeferredHolder<Item, Item> ACACIA_TABLE = ITEMS.register("acacia_table",
            () -> new BlockItem(ModBlocks.ACACIA_TABLE.get(), props("acacia_table")));

    public static final DeferredHolder<Item, Item> DARK_OAK_TABLE = ITEMS.register("dark_oak_table",
            () -> new BlockItem(ModBlocks.DARK_OAK_TABLE.get(), props("dark_oak_table")));

    public static final DeferredHolder<Item, Item> MANGROVE_TABLE = ITEMS.register("mangrove_table",
            () -> new BlockItem(ModBlocks.MANGROVE_TABLE.get(), props("mangrove_table")));

    public static final DeferredHolder<Item, Item> CHERRY_TABLE = ITEMS.register("cherry_table",
            () -> new BlockItem(ModBlocks.CHERRY_TABLE.get(), props("cherry_table")));

    public static final DeferredHolder<Item, Item> PALE_OAK_TABLE = ITEMS.register("pale_oak_table",
            () -> new BlockItem(ModBlocks.PALE_OAK_TABLE.get(), props("pale_oak_table")));

    public static final DeferredHolder<Item, Item> BAMBOO_TABLE = ITEMS.register("bamboo_table",
            () -> new BlockItem(ModBlocks.BAMBOO_TABLE.get(), props("bamboo_table")));

    public static final DeferredHolder<Item, Item> CRIMSON_TABLE = ITEMS.register("crimson_table",
            () -> new BlockItem(ModBlocks.CRIMSON_TABLE.get(), props("crimson_table")));

    public static final DeferredHolder<Item, Item> WARPED_TABLE = ITEMS.register("warped_table",
            () -> new BlockItem(ModBlocks.WARPED_TABLE.get(), props("warped_table")));

    public static final DeferredHolder<Item, Item> RUBY_TABLE = ITEMS.register("ruby_table",
            () -> new BlockItem(ModBlocks.RUBY_TABLE.get(), props("ruby_table")));

    // Ruby armor
    public static final DeferredHolder<Item, Item> RUBY_HELMET = ITEMS.register("ruby_helmet",
            () -> new Item(props("ruby_helmet")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .humanoidArmor(ModArmorMaterials.RUBY, ArmorType.HELMET)));

    /**
     * Each worn ruby piece, starting with the helmet above, adds ENCHANTABLE with value 12 and
     * then applies humanoidArmor with the ruby armor material. That helper derives the piece's
     * armor stats and equip slot from the material and the ArmorType, so only the ArmorType
     * differs between the four pieces.
     */
    public static final DeferredHolder<Item, Item> RUBY_CHESTPLATE = ITEMS.register("ruby_chestplate",
            () -> new Item(props("ruby_chestplate")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .humanoidArmor(ModArmorMaterials.RUBY, ArmorType.CHESTPLATE)));

    public static final DeferredHolder<Item, Item> RUBY_LEGGINGS = ITEMS.register("ruby_leggings",
            () -> new Item(props("ruby_leggings")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .humanoidArmor(ModArmorMaterials.RUBY, ArmorType.LEGGINGS)));

    public static final DeferredHolder<Item, Item> RUBY_BOOTS = ITEMS.register("ruby_boots",
            () -> new Item(props("ruby_boots")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .humanoidArmor(ModArmorMaterials.RUBY, ArmorType.BOOTS)));

    // Ruby tools
    public static final DeferredHolder<Item, Item> RUBY_SWORD = ITEMS.register("ruby_sword",
            () -> new Item(props("ruby_sword")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .sword(ModToolMaterials.RUBY, 3.0F, -2.4F)));

    /**
     * Tool helpers take the material, an attack-damage value and an attack-speed modifier. The
     * sword's -2.4 on a player base speed of 4.0 gives 1.6 attacks per second. The pickaxe's -2.8
     * gives 1.2. The damage value is added to the material's damage bonus and the player's base
     * damage of 1.
     */
    public static final DeferredHolder<Item, Item> RUBY_PICKAXE = ITEMS.register("ruby_pickaxe",
            () -> new Item(props("ruby_pickaxe")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .pickaxe(ModToolMaterials.RUBY, 1.0F, -2.8F)));

    /**
     * The axe's -3.0 speed modifier leaves 1.0 attack per second. Its damage value of 5.0 is the
     * largest among these tools.
     */
    public static final DeferredHolder<Item, Item> RUBY_AXE = ITEMS.register("ruby_axe",
            () -> new Item(props("ruby_axe")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .axe(ModToolMaterials.RUBY, 5.0F, -3.0F)));

    /**
     * Like the axe, the shovel's -3.0 speed modifier gives 1.0 attack per second; its damage value
     * is 1.5.
     */
    public static final DeferredHolder<Item, Item> RUBY_SHOVEL = ITEMS.register("ruby_shovel",
            () -> new Item(props("ruby_shovel")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .shovel(ModToolMaterials.RUBY, 1.5F, -3.0F)));

    /**
     * Built as a HoeItem, unlike the other tools, so its stats go through the constructor instead
     * of a Properties helper. A speed modifier of 0.0 keeps the base 4.0 attacks per second, and
     * the -3.5 damage value offsets the material bonus. ENCHANTABLE is set on the properties
     * before they are passed in.
     */
    public static final DeferredHolder<Item, Item> RUBY_HOE = ITEMS.register("ruby_hoe",
            () -> new HoeItem(ModToolMaterials.RUBY, -3.5F, 0.0F,
                    props("ruby_hoe").component(DataComponents.ENCHANTABLE, new Enchantable(12))));

    // Ruby spear
    public static final DeferredHolder<Item, Item> RUBY_SPEAR = ITEMS.register("ruby_spear",
            () -> new Item(props("ruby_spear")
                    .component(DataComponents.ENCHANTABLE, new Enchantable(12))
                    .stacksTo(1)
                    .durability(1796)
                    .spear(ModToolMaterials.RUBY,
                            1.05F, 1.075F, 0.5F, 3.0F, 8.25F,
                            6.5F, 5.1F, 10.0F, 4.6F)));

    // Ruby horse / nautilus armor
    public static final DeferredHolder<Item, Item> RUBY_HORSE_ARMOR = ITEMS.register("ruby_horse_armor",
            () -> new Item(props("ruby_horse_armor")
                    .horseArmor(ModArmorMaterials.RUBY)));

    /**
     * This entry and the horse armor above add no ENCHANTABLE component, unlike the worn ruby
     * armor and the tools. The spear above sets its stack size and durability of 1796 directly and
     * passes its float stats unchanged to the spear helper, so rebalancing it means editing those
     * literals.
     */
    public static final DeferredHolder<Item, Item> RUBY_NAUTILUS_ARMOR = ITEMS.register("ruby_nautilus_armor",
            () -> new Item(props("ruby_nautilus_armor")
                    .nautilusArmor(ModArmorMaterials.RUBY)));

    // Tables (ore / block)
    public static final DeferredHolder<Item, Item> COPPER_TABLE = ITEMS.register("copper_table",
            () -> new BlockItem(ModBlocks.COPPER_TABLE.get(), props("copper_table")));

    /**
     * The ore and mineral tables mirror the matching chairs, copper through amethyst, in the same
     * order.
     */
    public static final DeferredHolder<Item, Item> COAL_TABLE = ITEMS.register("coal_table",
            () -> new BlockItem(ModBlocks.COAL_TABLE.get(), props("coal_table")));

    public static final DeferredHolder<Item, Item> IRON_TABLE = ITEMS.register("iron_table",
            () -> new BlockItem(ModBlocks.IRON_TABLE.get(), props("iron_table")));

    public static final DeferredHolder<Item, Item> GOLD_TABLE = ITEMS.register("gold_table",
            () -> new BlockItem(ModBlocks.GOLD_TABLE.get(), props("gold_table")));

    public static final DeferredHolder<Item, Item> DIAMOND_TABLE = ITEMS.register("diamond_table",
            () -> new BlockItem(ModBlocks.DIAMOND_TABLE.get(), props("diamond_table")));

    public static final DeferredHolder<Item, Item> LAPIS_LAZULI_TABLE = ITEMS.register("lapis_lazuli_table",
            () -> new BlockItem(ModBlocks.LAPIS_LAZULI_TABLE.get(), props("lapis_lazuli_table")));

    public static final DeferredHolder<Item, Item> EMERALD_TABLE = ITEMS.register("emerald_table",
            () -> new BlockItem(ModBlocks.EMERALD_TABLE.get(), props("emerald_table")));

    public static final DeferredHolder<Item, Item> REDSTONE_TABLE = ITEMS.register("redstone_table",
            () -> new BlockItem(ModBlocks.REDSTONE_TABLE.get(), props("redstone_table")));

    public static final DeferredHolder<Item, Item> AMETHYST_TABLE = ITEMS.register("amethyst_table",
            () -> new BlockItem(ModBlocks.AMETHYST_TABLE.get(), props("amethyst_table")));

    // Tables (stone)
    public static final DeferredHolder<Item, Item> STONE_TABLE = ITEMS.register("stone_table",
            () -> new BlockItem(ModBlocks.STONE_TABLE.get(), props("stone_table")));

    /**
     * The stone tables mirror the stone chairs name for name, including the "bricks" spelling.
     */
    public static final DeferredHolder<Item, Item> COBBLESTONE_TABLE = ITEMS.register("cobblestone_table",
            () -> new BlockItem(ModBlocks.COBBLESTONE_TABLE.get(), props("cobblestone_table")));

    public static final DeferredHolder<Item, Item> MOSSY_COBBLESTONE_TABLE = ITEMS.register("mossy_cobblestone_table",
            () -> new BlockItem(ModBlocks.MOSSY_COBBLESTONE_TABLE.get(), props("mossy_cobblestone_table")));

    public static final DeferredHolder<Item, Item> GRANITE_TABLE = ITEMS.register("granite_table",
            () -> new BlockItem(ModBlocks.GRANITE_TABLE.get(), props("granite_table")));

    public static final DeferredHolder<Item, Item> POLISHED_GRANITE_TABLE = ITEMS.register("polished_granite_table",
            () -> new BlockItem(ModBlocks.POLISHED_GRANITE_TABLE.get(), props("polished_granite_table")));

    public static final DeferredHolder<Item, Item> ANDESITE_TABLE = ITEMS.register("andesite_table",
            () -> new BlockItem(ModBlocks.ANDESITE_TABLE.get(), props("andesite_table")));

    public static final DeferredHolder<Item, Item> POLISHED_ANDESITE_TABLE = ITEMS.register("polished_andesite_table",
            () -> new BlockItem(ModBlocks.POLISHED_ANDESITE_TABLE.get(), props("polished_andesite_table")));

    public static final DeferredHolder<Item, Item> DIORITE_TABLE = ITEMS.register("diorite_table",
            () -> new BlockItem(ModBlocks.DIORITE_TABLE.get(), props("diorite_table")));

    public static final DeferredHolder<Item, Item> POLISHED_DIORITE_TABLE = ITEMS.register("polished_diorite_table",
            () -> new BlockItem(ModBlocks.POLISHED_DIORITE_TABLE.get(), props("polished_diorite_table")));

    public static final DeferredHolder<Item, Item> STONE_BRICKS_TABLE = ITEMS.register("stone_bricks_table",
            () -> new BlockItem(ModBlocks.STONE_BRICKS_TABLE.get(), props("stone_bricks_table")));

    public static final DeferredHolder<Item, Item> CRACKED_STONE_BRICKS_TABLE = ITEMS.register("cracked_stone_bricks_table",
            () -> new BlockItem(ModBlocks.CRACKED_STONE_BRICKS_TABLE.get(), props("cracked_stone_bricks_table")));

    public static final DeferredHolder<Item, Item> MOSSY_STONE_BRICKS_TABLE = ITEMS.register("mossy_stone_bricks_table",
            () -> new BlockItem(ModBlocks.MOSSY_STONE_BRICKS_TABLE.get(), props("mossy_stone_bricks_table")));

    public static final DeferredHolder<Item, Item> RESIN_BRICKS_TABLE = ITEMS.register("resin_bricks_table",
            () -> new BlockItem(ModBlocks.RESIN_BRICKS_TABLE.get(), props("resin_bricks_table")));

    // Nether / other chairs & tables
    public static final DeferredHolder<Item, Item> NETHERITE_CHAIR = ITEMS.register("netherite_chair",
            () -> new BlockItem(ModBlocks.NETHERITE_CHAIR.get(), props("netherite_chair")));

    /**
     * From here on, each chair and its table are registered side by side, not in separate groups.
     */
    public static final DeferredHolder<Item, Item> NETHERITE_TABLE = ITEMS.register("netherite_table",
            () -> new BlockItem(ModBlocks.NETHERITE_TABLE.get(), props("netherite_table")));

    public static final DeferredHolder<Item, Item> OBSIDIAN_CHAIR = ITEMS.register("obsidian_chair",
            () -> new BlockItem(ModBlocks.OBSIDIAN_CHAIR.get(), props("obsidian_chair")));

    public static final DeferredHolder<Item, Item> OBSIDIAN_TABLE = ITEMS.register("obsidian_table",
            () -> new BlockItem(ModBlocks.OBSIDIAN_TABLE.get(), props("obsidian_table")));

    /**
     * The glowing obsidian chair and table are separate from the glowing obsidian block item
     * registered earlier in this class.
     */
    public static final DeferredHolder<Item, Item> GLOWING_OBSIDIAN_CHAIR = ITEMS.register("glowing_obsidian_chair",
            () -> new BlockItem(ModBlocks.GLOWING_OBSIDIAN_CHAIR.get(), props("glowing_obsidian_chair")));

    public static final DeferredHolder<Item, Item> GLOWING_OBSIDIAN_TABLE = ITEMS.register("glowing_obsidian_table",
            () -> new BlockItem(ModBlocks.GLOWING_OBSIDIAN_TABLE.get(), props("glowing_obsidian_table")));

    // Gear & Scarecrow
    public static final DeferredHolder<Item, Item> GEAR = ITEMS.register("gear",
            () -> new BlockItem(ModBlocks.GEAR.get(), props("gear")));

    /**
     * Unlike the gear above, this is the only item here built as its own ScarecrowItem class. The
     * supplier passes it only the properties, with no block argument, so any placement behavior
     * comes from that class.
     */
    public static final DeferredHolder<Item, Item> SCARECROW = ITEMS.register("scarecrow",
            () -> new ScarecrowItem(props("scarecrow")));

    /**
     * Private and empty so nothing can create an instance; the class is reached only through its
     * static fields.
     */
    private ModItems() {
    }
}
