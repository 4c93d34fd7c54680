// Stand-in for net.minecraft.world.level.block.Blocks: the vanilla blocks the mod uses, registered under their vanilla ids.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", AirBlock::new);
    /**
     * Plain Block here for these full blocks, including ones Minecraft builds from their own
     * classes, such as the crafting table, furnace, brewing stand, glass, grass block, farmland,
     * sand and gravel, so none of their special behaviour exists.
     */
    public static final Block BEDROCK = register("bedrock", Block::new);
    public static final Block AMETHYST_BLOCK = register("amethyst_block", Block::new);
    public static final Block ANDESITE = register("andesite", Block::new);
    public static final Block BAMBOO_PLANKS = register("bamboo_planks", Block::new);
    public static final Block BIRCH_PLANKS = register("birch_planks", Block::new);
    public static final Block BOOKSHELF = register("bookshelf", Block::new);
    public static final Block BREWING_STAND = register("brewing_stand", Block::new);
    public static final Block BRICKS = register("bricks", Block::new);
    public static final Block CHERRY_PLANKS = register("cherry_planks", Block::new);
    public static final Block COAL_BLOCK = register("coal_block", Block::new);
    public static final Block COBBLESTONE = register("cobblestone", Block::new);
    public static final Block CRACKED_STONE_BRICKS = register("cracked_stone_bricks", Block::new);
    public static final Block CRAFTING_TABLE = register("crafting_table", Block::new);
    public static final Block CRIMSON_PLANKS = register("crimson_planks", Block::new);
    public static final Block CUT_SANDSTONE = register("cut_sandstone", Block::new);
    public static final Block DARK_OAK_PLANKS = register("dark_oak_planks", Block::new);
    public static final Block DIAMOND_BLOCK = register("diamond_block", Block::new);
    public static final Block DIORITE = register("diorite", Block::new);
    public static final Block DIRT = register("dirt", Block::new);
    public static final Block DIRT_PATH = register("dirt_path", Block::new);
    public static final Block EMERALD_BLOCK = register("emerald_block", Block::new);
    public static final Block FARMLAND = register("farmland", Block::new);
    public static final Block FURNACE = register("furnace", Block::new);
    public static final Block GLASS = register("glass", Block::new);
    public static final Block GOLD_BLOCK = register("gold_block", Block::new);
    public static final Block GRANITE = register("granite", Block::new);
    public static final Block GRASS_BLOCK = register("grass_block", Block::new);
    public static final Block GRAVEL = register("gravel", Block::new);
    public static final Block IRON_BLOCK = register("iron_block", Block::new);
    public static final Block JUNGLE_PLANKS = register("jungle_planks", Block::new);
    public static final Block LAPIS_BLOCK = register("lapis_block", Block::new);
    public static final Block MANGROVE_PLANKS = register("mangrove_planks", Block::new);
    public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone", Block::new);
    public static final Block MOSSY_STONE_BRICKS = register("mossy_stone_bricks", Block::new);
    public static final Block MYCELIUM = register("mycelium", Block::new);
    public static final Block NETHERITE_BLOCK = register("netherite_block", Block::new);
    public static final Block NETHERRACK = register("netherrack", Block::new);
    public static final Block OAK_PLANKS = register("oak_planks", Block::new);
    public static final Block OAK_PRESSURE_PLATE = register("oak_pressure_plate", Block::new);
    public static final Block OBSIDIAN = register("obsidian", Block::new);
    public static final Block PALE_OAK_PLANKS = register("pale_oak_planks", Block::new);
    public static final Block PODZOL = register("podzol", Block::new);
    public static final Block POLISHED_ANDESITE = register("polished_andesite", Block::new);
    public static final Block POLISHED_DIORITE = register("polished_diorite", Block::new);
    public static final Block POLISHED_GRANITE = register("polished_granite", Block::new);
    public static final Block REDSTONE_BLOCK = register("redstone_block", Block::new);
    public static final Block RED_SANDSTONE = register("red_sandstone", Block::new);
    public static final Block RESIN_BRICKS = register("resin_bricks", Block::new);
    public static final Block SAND = register("sand", Block::new);
    public static final Block SANDSTONE = register("sandstone", Block::new);
    public static final Block SMOOTH_STONE = register("smooth_stone", Block::new);
    public static final Block SPRUCE_PLANKS = register("spruce_planks", Block::new);
    public static final Block STONE = register("stone", Block::new);
    public static final Block STONE_BRICKS = register("stone_bricks", Block::new);
    public static final Block TINTED_GLASS = register("tinted_glass", Block::new);
    public static final Block WARPED_PLANKS = register("warped_planks", Block::new);
    public static final Block ACACIA_DOOR = register("acacia_door", DoorBlock::new);
    public static final Block OAK_DOOR = register("oak_door", DoorBlock::new);
    public static final Block SPRUCE_DOOR = register("spruce_door", DoorBlock::new);
    public static final Block ACACIA_FENCE = register("acacia_fence", FenceBlock::new);
    public static final Block OAK_FENCE = register("oak_fence", FenceBlock::new);
    public static final Block SPRUCE_FENCE = register("spruce_fence", FenceBlock::new);
    public static final Block ACACIA_LOG = register("acacia_log", RotatedPillarBlock::new);
    public static final Block OAK_LOG = register("oak_log", RotatedPillarBlock::new);
    public static final Block SPRUCE_LOG = register("spruce_log", RotatedPillarBlock::new);
    public static final Block ACACIA_PLANKS = register("acacia_planks", Block::new);
    public static final Block ACACIA_STAIRS = register("acacia_stairs", properties -> new StairBlock(ACACIA_PLANKS.defaultBlockState(), properties));
    public static final Block COBBLESTONE_STAIRS = register("cobblestone_stairs", properties -> new StairBlock(COBBLESTONE.defaultBlockState(), properties));
    public static final Block OAK_STAIRS = register("oak_stairs", properties -> new StairBlock(OAK_PLANKS.defaultBlockState(), properties));
    public static final Block SANDSTONE_STAIRS = register("sandstone_stairs", properties -> new StairBlock(SANDSTONE.defaultBlockState(), properties));
    public static final Block SPRUCE_STAIRS = register("spruce_stairs", properties -> new StairBlock(SPRUCE_PLANKS.defaultBlockState(), properties));
    public static final Block BEETROOTS = register("beetroots", properties -> new CropBlock(properties.noCollision()));
    public static final Block CARROTS = register("carrots", properties -> new CropBlock(properties.noCollision()));
    public static final Block POTATOES = register("potatoes", properties -> new CropBlock(properties.noCollision()));
    public static final Block WHEAT = register("wheat", properties -> new CropBlock(properties.noCollision()));
    public static final Block CHEST = register("chest", ChestBlock::new);
    public static final Block DEEPSLATE_EMERALD_ORE = register("deepslate_emerald_ore", properties -> new DropExperienceBlock(UniformInt.of(3, 7), properties));
    public static final Block EMERALD_ORE = register("emerald_ore", properties -> new DropExperienceBlock(UniformInt.of(3, 7), properties));
    public static final Block FLOWER_POT = register("flower_pot", properties -> new FlowerPotBlock(null, () -> AIR, properties));
    public static final Block POPPY = register("poppy", properties -> new FlowerBlock(new SuspiciousStewEffects(List.of()), properties.noCollision()));
    public static final Block POTTED_POPPY = register("potted_poppy", properties -> new FlowerPotBlock(() -> (FlowerPotBlock) FLOWER_POT, () -> POPPY, properties));
    public static final Block GLASS_PANE = register("glass_pane", IronBarsBlock::new);
    public static final Block IRON_BARS = register("iron_bars", IronBarsBlock::new);
    public static final Block LADDER = register("ladder", LadderBlock::new);
    public static final Block WALL_TORCH = register("wall_torch", WallTorchBlock::new);
    public static final Block WATER = register("water", properties -> new LiquidBlock(Fluids.WATER, properties));
    public static final Block LAVA = register("lava", properties -> new LiquidBlock(Fluids.LAVA, properties));
    public static final Block PEONY = register("peony", properties -> new TallFlowerBlock(properties.noCollision()));
    public static final Block ROSE_BUSH = register("rose_bush", properties -> new TallFlowerBlock(properties.noCollision()));
    public static final Block SMOOTH_STONE_SLAB = register("smooth_stone_slab", SlabBlock::new);
    public static final Block STONE_SLAB = register("stone_slab", SlabBlock::new);
    public static final ColorSet<Block> WOOL = new ColorSet<>(color -> register(color.getName() + "_wool", Block::new));
    public static final ColorSet<Block> CARPET = new ColorSet<>(color -> register(color.getName() + "_carpet", CarpetBlock::new));
    public static final ColorSet<Block> BED = new ColorSet<>(color -> register(color.getName() + "_bed",
            properties -> new BedBlock(color, properties)));
    public static final ColorSet<Block> CONCRETE = new ColorSet<>(color -> register(color.getName() + "_concrete", Block::new));
    public static final ColorSet<Block> STAINED_GLASS = new ColorSet<>(color -> register(color.getName() + "_stained_glass", Block::new));
    public static final ColorSet<Block> WOOL_STAIRS = new ColorSet<>(color -> register(color.getName() + "_wool_stairs",
            properties -> new StairBlock(WOOL.get(color).defaultBlockState(), properties)));
    public static final ColorSet<Block> WOOL_SLAB = new ColorSet<>(color -> register(color.getName() + "_wool_slab", SlabBlock::new));
    public static final CopperBlockSet COPPER_BLOCK = new CopperBlockSet(new WeatheringCopperBlocks(register("copper_block", Block::new)));

    static {
        ((FlowerPotBlock) FLOWER_POT).addPlant(BuiltInRegistries.BLOCK.getKey(POPPY), () -> POTTED_POPPY);
    }

    private Blocks() {
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
        Identifier id = Identifier.withDefaultNamespace(name);
        // Every block gets bare default properties, plus noCollision where the factory adds it;
        // Minecraft sets strength, sound, map colour and more per block.
        Block block = factory.apply(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id)));
        return Registry.register(BuiltInRegistries.BLOCK, id, block);
    }
}
