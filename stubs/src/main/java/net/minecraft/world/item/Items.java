// Stand-in for net.minecraft.world.item.Items: the vanilla items the mod names, registered under their vanilla ids.
package net.minecraft.world.item;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ColorSet;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

public class Items {
    public static final Item AIR = registerBlock(Blocks.AIR, new Item.Properties());
    public static final Item STONE = registerBlock(Blocks.STONE, new Item.Properties());
    public static final Item DIRT = registerBlock(Blocks.DIRT, new Item.Properties());
    /**
     * Moss block, anvil and flower pot are plain items here, so using them places nothing; vanilla
     * registers them as block items.
     */
    public static final Item MOSS_BLOCK = register("moss_block", Item::new, new Item.Properties());
    public static final Item ANVIL = register("anvil", Item::new, new Item.Properties());
    public static final Item FLOWER_POT = register("flower_pot", Item::new, new Item.Properties());
    public static final ColorSet<Item> WOOL_STAIRS = new ColorSet<>(color -> registerBlock(Blocks.WOOL_STAIRS.get(color),
            new Item.Properties().cookingFuel(ContextIntProviders.COOKING_TIME_WOOL)));
    public static final ColorSet<Item> WOOL_SLAB = new ColorSet<>(color -> registerBlock(Blocks.WOOL_SLAB.get(color),
            new Item.Properties().cookingFuel(ContextIntProviders.COOKING_TIME_WOOL_SLABS)));
    public static final Item DIAMOND = register("diamond", Item::new, new Item.Properties());
    public static final Item IRON_INGOT = register("iron_ingot", Item::new, new Item.Properties());
    public static final Item REDSTONE = register("redstone", Item::new, new Item.Properties());
    public static final Item LAPIS_LAZULI = register("lapis_lazuli", Item::new, new Item.Properties());
    public static final Item BONE_MEAL = register("bone_meal", BoneMealItem::new, new Item.Properties());
    public static final Item WHEAT_SEEDS = registerBlock(Blocks.WHEAT, "wheat_seeds", new Item.Properties());
    public static final Item FEATHER = register("feather", Item::new, new Item.Properties());
    /**
     * A plain item that throws nothing when used; vanilla uses EggItem, which throws an egg
     * projectile.
     */
    public static final Item EGG = register("egg", Item::new, new Item.Properties().stacksTo(16));
    public static final Item DIAMOND_HORSE_ARMOR = register("diamond_horse_armor", Item::new, new Item.Properties().stacksTo(1));
    public static final Item DIAMOND_NAUTILUS_ARMOR = register("diamond_nautilus_armor", Item::new, new Item.Properties().stacksTo(1));

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.ITEM, id, factory.apply(properties.setId(ResourceKey.create(Registries.ITEM, id))));
    }

    private static Item registerBlock(Block block, Item.Properties properties) {
        return registerBlock(block, BuiltInRegistries.BLOCK.getKey(block).getPath(), properties);
    }

    private static Item registerBlock(Block block, String name, Item.Properties properties) {
        return register(name, p -> new BlockItem(block, p), properties);
    }
}
