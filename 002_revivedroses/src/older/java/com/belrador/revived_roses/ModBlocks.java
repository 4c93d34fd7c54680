/*
 * Declares every block of the mod as a lazily built entry in one NeoForge DeferredRegister under
 * the revived_roses namespace; each field holds a DeferredHolder whose supplier builds the block
 * only when the register fires. Most blocks start from a full copy of a vanilla block's properties
 * through props, which also stamps the registry key, and then change only what differs: light
 * level, flammability through anonymous Block and CarpetBlock subclasses, an experience drop, or
 * instant breaking and no occlusion for the gear. Potted flowers link both ways: each potted block
 * reaches its flower and the empty pot through suppliers, and registerFlowerPots tells the vanilla
 * empty pot which flower id turns into which potted block. Static fields initialize top to bottom,
 * so BLOCKS must come first, and the glowing obsidian furniture reads another holder inside its
 * supplier.
 */
package com.belrador.revived_roses;

import com.belrador.revived_roses.empty_flowers.EmptyPeonyBlock;
import com.belrador.revived_roses.empty_flowers.EmptyRoseBushBlock;
import com.belrador.revived_roses.furniture.ChairBlock;
import com.belrador.revived_roses.furniture.TableBlock;
import com.belrador.revived_roses.nether_reactor.ActiveReactorCoreBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Central registry for every block the mod adds.
 */
public final class ModBlocks {
	/**
	 * Declared before every holder because Java runs static initializers in textual order; a
	 * holder field placed above it would call register on a null field and fail class loading. No
	 * block is built here: the suppliers run only once this register is attached to the mod event
	 * bus and the block registry fires.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "revived_roses");

	/**
	 * Prefixes the mod namespace, so id("rose") yields revived_roses:rose; the path must be the
	 * same string as the name passed to BLOCKS.register, or the key in the properties and the
	 * registry entry would name different blocks.
	 */
	private static Identifier id(String path) {
		return Identifier.parse("revived_roses:" + path);
	}

	/**
	 * Copies every property of the given block and assigns the registry id of the new block.
	 */
	private static BlockBehaviour.Properties props(String name, Block copyFrom) {
		// ofFullCopy takes over the source block's strength, sound, map colour, light emission and
		// tool requirement, then setId attaches the block key built from name. Any builder call
		// chained after props overrides a copied value, which is how the light levels and the
		// gear's zero strength below take effect.
		return BlockBehaviour.Properties.ofFullCopy(copyFrom)
				.setId(ResourceKey.create(Registries.BLOCK, id(name)));
	}

	/**
	 * Plain block that catches fire with the given burn odds and spread speed.
	 */
	private static Block flammableBlock(BlockBehaviour.Properties properties, int burnOdds, int spreadSpeed) {
		// The anonymous subclass answers every fire query with fixed numbers and ignores state,
		// position and face, so every state of the block and every side of it burns alike.
		return new Block(properties) {
			@Override
			public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
				// Reports flammable unconditionally, even if a caller passes zero for both
				// numbers.
				return true;
			}

			// burnOdds is the chance the block is consumed once fire reaches it; the wool blocks
			// pass 60.
			@Override
			public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
				return burnOdds;
			}

			// spreadSpeed is how strongly the block draws fire onto itself from burning
			// neighbours; the wool blocks pass 30.
			@Override
			public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
				return spreadSpeed;
			}
		};
	}

	// ---------- Flowers ----------

	public static final DeferredHolder<Block, Block> ROSE = BLOCKS.register("rose",
			() -> new FlowerBlock(((FlowerBlock) Blocks.POPPY).getSuspiciousEffects(),
					props("rose", Blocks.POPPY)));

	/**
	 * Like ROSE, it reuses the poppy's suspicious-stew effects and properties; the cast holds
	 * because the vanilla poppy is a FlowerBlock.
	 */
	public static final DeferredHolder<Block, Block> CYAN_ROSE = BLOCKS.register("cyan_rose",
			() -> new FlowerBlock(((FlowerBlock) Blocks.POPPY).getSuspiciousEffects(),
					props("cyan_rose", Blocks.POPPY)));

	/**
	 * TallFlowerBlock makes this a two-block-high flower, with properties copied from the vanilla
	 * rose bush rather than the poppy used by the single flowers.
	 */
	public static final DeferredHolder<Block, Block> CYAN_ROSE_BUSH = BLOCKS.register("cyan_rose_bush",
			() -> new TallFlowerBlock(props("cyan_rose_bush", Blocks.ROSE_BUSH)));

	/**
	 * Shares the poppy's stew effects and properties, so it differs from ROSE only in its registry
	 * name and the resources tied to it.
	 */
	public static final DeferredHolder<Block, Block> SMALL_PEONY = BLOCKS.register("small_peony",
			() -> new FlowerBlock(((FlowerBlock) Blocks.POPPY).getSuspiciousEffects(),
					props("small_peony", Blocks.POPPY)));

	/**
	 * Properties come from the vanilla rose bush, while EmptyRoseBushBlock supplies the behaviour.
	 */
	public static final DeferredHolder<Block, Block> EMPTY_ROSE_BUSH = BLOCKS.register("empty_rose_bush",
			() -> new EmptyRoseBushBlock(props("empty_rose_bush", Blocks.ROSE_BUSH)));

	/**
	 * Properties come from the vanilla peony, while EmptyPeonyBlock supplies the behaviour.
	 */
	public static final DeferredHolder<Block, Block> EMPTY_PEONY = BLOCKS.register("empty_peony",
			() -> new EmptyPeonyBlock(props("empty_peony", Blocks.PEONY)));

	// ---------- Flower pots ----------

	public static final DeferredHolder<Block, Block> POTTED_ROSE = BLOCKS.register("potted_rose",
			() -> new FlowerPotBlock(
					() -> (FlowerPotBlock) Blocks.FLOWER_POT,
					ROSE::get,
					props("potted_rose", Blocks.POTTED_POPPY)));

	/**
	 * Both first arguments are suppliers, so the empty pot and CYAN_ROSE are looked up only when
	 * the pot needs them, not while this holder is being built; that avoids depending on the order
	 * in which the two entries are registered.
	 */
	public static final DeferredHolder<Block, Block> POTTED_CYAN_ROSE = BLOCKS.register("potted_cyan_rose",
			() -> new FlowerPotBlock(
					() -> (FlowerPotBlock) Blocks.FLOWER_POT,
					CYAN_ROSE::get,
					props("potted_cyan_rose", Blocks.POTTED_POPPY)));

	/**
	 * Uses the potted poppy's properties like the other two potted flowers, so all three share its
	 * shape, sound and breaking behaviour.
	 */
	public static final DeferredHolder<Block, Block> POTTED_SMALL_PEONY = BLOCKS.register("potted_small_peony",
			() -> new FlowerPotBlock(
					() -> (FlowerPotBlock) Blocks.FLOWER_POT,
					SMALL_PEONY::get,
					props("potted_small_peony", Blocks.POTTED_POPPY)));

	/**
	 * Without this call the potted blocks still exist, but the vanilla empty pot has no entry
	 * turning these three flowers into them, so placing one of the flowers in a pot has no effect.
	 */
	public static void registerFlowerPots() {
		// The cast relies on the vanilla flower pot being a FlowerPotBlock; addPlant is called on
		// that one shared instance, so the mappings apply everywhere an empty pot is used.
		var pot = (FlowerPotBlock) Blocks.FLOWER_POT;
		// The key is the flower's own id, not the potted block's, so it must match the name ROSE
		// was registered under; the value is the holder, resolved only when a flower is potted.
		pot.addPlant(id("rose"), POTTED_ROSE);
		pot.addPlant(id("cyan_rose"), POTTED_CYAN_ROSE);
		pot.addPlant(id("small_peony"), POTTED_SMALL_PEONY);
	}

	// ---------- Resource & decorative ----------

	public static final DeferredHolder<Block, Block> RUBY_ORE = BLOCKS.register("ruby_ore",
			() -> new DropExperienceBlock(UniformInt.of(3, 7), props("ruby_ore", Blocks.EMERALD_ORE)));

	/**
	 * UniformInt.of(3, 7) picks each whole number from 3 to 7 with equal chance when the ore drops
	 * experience, the same range as the stone variant, while the deepslate emerald ore supplies
	 * the tougher copied properties.
	 */
	public static final DeferredHolder<Block, Block> DEEPSLATE_RUBY_ORE = BLOCKS.register("deepslate_ruby_ore",
			() -> new DropExperienceBlock(UniformInt.of(3, 7), props("deepslate_ruby_ore", Blocks.DEEPSLATE_EMERALD_ORE)));

	/**
	 * The ruby storage block copies the emerald block, as do the ruby chair and table further
	 * down.
	 */
	public static final DeferredHolder<Block, Block> RUBY_BLOCK = BLOCKS.register("ruby_block",
			() -> new Block(props("ruby_block", Blocks.EMERALD_BLOCK)));

	// ---------- Nether reactor structure ----------

	public static final DeferredHolder<Block, Block> NETHER_REACTOR_CORE = BLOCKS.register("nether_reactor_core",
			() -> new Block(props("nether_reactor_core", Blocks.IRON_BLOCK)));

	/**
	 * lightLevel is chained after props, so it replaces the iron block's copied emission; the
	 * function ignores state, so every state of the active core gives off level 10. Its behaviour
	 * lives in ActiveReactorCoreBlock.
	 */
	public static final DeferredHolder<Block, Block> NETHER_REACTOR_CORE_ACTIVE = BLOCKS.register("nether_reactor_core_active",
			() -> new ActiveReactorCoreBlock(props("nether_reactor_core_active", Blocks.IRON_BLOCK)
					.lightLevel(state -> 10)));

	/**
	 * A plain block with iron properties and no light, built exactly like the idle core; within
	 * this class only the registry name tells the two apart.
	 */
	public static final DeferredHolder<Block, Block> NETHER_REACTOR_CORE_OFF = BLOCKS.register("nether_reactor_core_off",
			() -> new Block(props("nether_reactor_core_off", Blocks.IRON_BLOCK)));

	// ---------- Glowing obsidian ----------

	public static final DeferredHolder<Block, Block> GLOWING_OBSIDIAN = BLOCKS.register("glowing_obsidian",
			() -> new Block(props("glowing_obsidian", Blocks.OBSIDIAN).lightLevel(state -> 10)));

	// ---------- Wool, beds & carpets ----------

	public static final DeferredHolder<Block, Block> BRIGHT_GREEN_WOOL = BLOCKS.register("bright_green_wool",
			() -> flammableBlock(props("bright_green_wool", Blocks.WHITE_WOOL), 60, 30));
	/**
	 * Each wool colour goes through flammableBlock with burn odds 60 and spread speed 30; white
	 * wool's copied properties give the sound and strength, and the overrides give the fire
	 * behaviour.
	 */
	public static final DeferredHolder<Block, Block> LAVENDER_WOOL = BLOCKS.register("lavender_wool",
			() -> flammableBlock(props("lavender_wool", Blocks.WHITE_WOOL), 60, 30));
	public static final DeferredHolder<Block, Block> ROSE_WOOL = BLOCKS.register("rose_wool",
			() -> flammableBlock(props("rose_wool", Blocks.WHITE_WOOL), 60, 30));
	public static final DeferredHolder<Block, Block> SKY_BLUE_WOOL = BLOCKS.register("sky_blue_wool",
			() -> flammableBlock(props("sky_blue_wool", Blocks.WHITE_WOOL), 60, 30));
	public static final DeferredHolder<Block, Block> SLATE_BLUE_WOOL = BLOCKS.register("slate_blue_wool",
			() -> flammableBlock(props("slate_blue_wool", Blocks.WHITE_WOOL), 60, 30));
	public static final DeferredHolder<Block, Block> SPRING_GREEN_WOOL = BLOCKS.register("spring_green_wool",
			() -> flammableBlock(props("spring_green_wool", Blocks.WHITE_WOOL), 60, 30));

	/**
	 * Each bed passes the DyeColor of the vanilla bed it copies, LIME with LIME_BED here, so the
	 * colour argument and the copied properties come from the same vanilla bed.
	 */
	public static final DeferredHolder<Block, Block> BRIGHT_GREEN_BED = BLOCKS.register("bright_green_bed",
			() -> new BedBlock(DyeColor.LIME,
					props("bright_green_bed", Blocks.LIME_BED)));
	public static final DeferredHolder<Block, Block> LAVENDER_BED = BLOCKS.register("lavender_bed",
			() -> new BedBlock(DyeColor.PURPLE,
					props("lavender_bed", Blocks.PURPLE_BED)));
	public static final DeferredHolder<Block, Block> ROSE_BED = BLOCKS.register("rose_bed",
			() -> new BedBlock(DyeColor.MAGENTA,
					props("rose_bed", Blocks.MAGENTA_BED)));
	public static final DeferredHolder<Block, Block> SKY_BLUE_BED = BLOCKS.register("sky_blue_bed",
			() -> new BedBlock(DyeColor.LIGHT_BLUE,
					props("sky_blue_bed", Blocks.LIGHT_BLUE_BED)));
	public static final DeferredHolder<Block, Block> SLATE_BLUE_BED = BLOCKS.register("slate_blue_bed",
			() -> new BedBlock(DyeColor.BLUE,
					props("slate_blue_bed", Blocks.BLUE_BED)));
	public static final DeferredHolder<Block, Block> SPRING_GREEN_BED = BLOCKS.register("spring_green_bed",
			() -> new BedBlock(DyeColor.GREEN,
					props("spring_green_bed", Blocks.GREEN_BED)));

	/**
	 * Carpets swap the wool pair to burn odds 20 and spread speed 60, so they are consumed less
	 * readily than wool but draw fire onto themselves twice as strongly.
	 */
	public static final DeferredHolder<Block, Block> BRIGHT_GREEN_CARPET = BLOCKS.register("bright_green_carpet",
			() -> flammableCarpet(props("bright_green_carpet", Blocks.WHITE_CARPET), 20, 60));
	public static final DeferredHolder<Block, Block> LAVENDER_CARPET = BLOCKS.register("lavender_carpet",
			() -> flammableCarpet(props("lavender_carpet", Blocks.WHITE_CARPET), 20, 60));
	public static final DeferredHolder<Block, Block> ROSE_CARPET = BLOCKS.register("rose_carpet",
			() -> flammableCarpet(props("rose_carpet", Blocks.WHITE_CARPET), 20, 60));
	public static final DeferredHolder<Block, Block> SKY_BLUE_CARPET = BLOCKS.register("sky_blue_carpet",
			() -> flammableCarpet(props("sky_blue_carpet", Blocks.WHITE_CARPET), 20, 60));
	public static final DeferredHolder<Block, Block> SLATE_BLUE_CARPET = BLOCKS.register("slate_blue_carpet",
			() -> flammableCarpet(props("slate_blue_carpet", Blocks.WHITE_CARPET), 20, 60));
	public static final DeferredHolder<Block, Block> SPRING_GREEN_CARPET = BLOCKS.register("spring_green_carpet",
			() -> flammableCarpet(props("spring_green_carpet", Blocks.WHITE_CARPET), 20, 60));

	/**
	 * Carpet that catches fire with the given burn odds and spread speed.
	 */
	private static CarpetBlock flammableCarpet(BlockBehaviour.Properties properties, int burnOdds, int spreadSpeed) {
		// Same three overrides as flammableBlock, but on a CarpetBlock so the thin carpet shape
		// and its need for a block underneath are kept.
		return new CarpetBlock(properties) {
			@Override
			public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
				return true;
			}

			@Override
			public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
				return burnOdds;
			}

			@Override
			public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
				return spreadSpeed;
			}
		};
	}

	// ---------- Chairs ----------

	public static final DeferredHolder<Block, Block> OAK_CHAIR = BLOCKS.register("oak_chair",
			() -> new ChairBlock(props("oak_chair", Blocks.OAK_PLANKS), true));
	/**
	 * Chairs from oak through bamboo pass true as ChairBlock's second argument; crimson, warped
	 * and every stone, metal and gem chair use the one-argument constructor instead.
	 */
	public static final DeferredHolder<Block, Block> SPRUCE_CHAIR = BLOCKS.register("spruce_chair",
			() -> new ChairBlock(props("spruce_chair", Blocks.SPRUCE_PLANKS), true));
	public static final DeferredHolder<Block, Block> BIRCH_CHAIR = BLOCKS.register("birch_chair",
			() -> new ChairBlock(props("birch_chair", Blocks.BIRCH_PLANKS), true));
	public static final DeferredHolder<Block, Block> JUNGLE_CHAIR = BLOCKS.register("jungle_chair",
			() -> new ChairBlock(props("jungle_chair", Blocks.JUNGLE_PLANKS), true));
	public static final DeferredHolder<Block, Block> ACACIA_CHAIR = BLOCKS.register("acacia_chair",
			() -> new ChairBlock(props("acacia_chair", Blocks.ACACIA_PLANKS), true));
	public static final DeferredHolder<Block, Block> DARK_OAK_CHAIR = BLOCKS.register("dark_oak_chair",
			() -> new ChairBlock(props("dark_oak_chair", Blocks.DARK_OAK_PLANKS), true));
	public static final DeferredHolder<Block, Block> MANGROVE_CHAIR = BLOCKS.register("mangrove_chair",
			() -> new ChairBlock(props("mangrove_chair", Blocks.MANGROVE_PLANKS), true));
	public static final DeferredHolder<Block, Block> CHERRY_CHAIR = BLOCKS.register("cherry_chair",
			() -> new ChairBlock(props("cherry_chair", Blocks.CHERRY_PLANKS), true));
	public static final DeferredHolder<Block, Block> PALE_OAK_CHAIR = BLOCKS.register("pale_oak_chair",
			() -> new ChairBlock(props("pale_oak_chair", Blocks.PALE_OAK_PLANKS), true));
	public static final DeferredHolder<Block, Block> BAMBOO_CHAIR = BLOCKS.register("bamboo_chair",
			() -> new ChairBlock(props("bamboo_chair", Blocks.BAMBOO_PLANKS), true));
	public static final DeferredHolder<Block, Block> CRIMSON_CHAIR = BLOCKS.register("crimson_chair",
			() -> new ChairBlock(props("crimson_chair", Blocks.CRIMSON_PLANKS)));
	public static final DeferredHolder<Block, Block> WARPED_CHAIR = BLOCKS.register("warped_chair",
			() -> new ChairBlock(props("warped_chair", Blocks.WARPED_PLANKS)));

	/**
	 * Ruby and emerald chairs both copy EMERALD_BLOCK, so their block properties are identical and
	 * only the registry name separates them.
	 */
	public static final DeferredHolder<Block, Block> RUBY_CHAIR = BLOCKS.register("ruby_chair",
			() -> new ChairBlock(props("ruby_chair", Blocks.EMERALD_BLOCK)));
	public static final DeferredHolder<Block, Block> COPPER_CHAIR = BLOCKS.register("copper_chair",
			() -> new ChairBlock(props("copper_chair", Blocks.COPPER_BLOCK)));
	public static final DeferredHolder<Block, Block> COAL_CHAIR = BLOCKS.register("coal_chair",
			() -> new ChairBlock(props("coal_chair", Blocks.COAL_BLOCK)));
	public static final DeferredHolder<Block, Block> IRON_CHAIR = BLOCKS.register("iron_chair",
			() -> new ChairBlock(props("iron_chair", Blocks.IRON_BLOCK)));
	public static final DeferredHolder<Block, Block> GOLD_CHAIR = BLOCKS.register("gold_chair",
			() -> new ChairBlock(props("gold_chair", Blocks.GOLD_BLOCK)));
	public static final DeferredHolder<Block, Block> DIAMOND_CHAIR = BLOCKS.register("diamond_chair",
			() -> new ChairBlock(props("diamond_chair", Blocks.DIAMOND_BLOCK)));
	public static final DeferredHolder<Block, Block> LAPIS_LAZULI_CHAIR = BLOCKS.register("lapis_lazuli_chair",
			() -> new ChairBlock(props("lapis_lazuli_chair", Blocks.LAPIS_BLOCK)));
	public static final DeferredHolder<Block, Block> EMERALD_CHAIR = BLOCKS.register("emerald_chair",
			() -> new ChairBlock(props("emerald_chair", Blocks.EMERALD_BLOCK)));
	public static final DeferredHolder<Block, Block> REDSTONE_CHAIR = BLOCKS.register("redstone_chair",
			() -> new ChairBlock(props("redstone_chair", Blocks.REDSTONE_BLOCK)));
	public static final DeferredHolder<Block, Block> AMETHYST_CHAIR = BLOCKS.register("amethyst_chair",
			() -> new ChairBlock(props("amethyst_chair", Blocks.AMETHYST_BLOCK)));

	/**
	 * Each stone-family chair copies its own stone, keeping that stone's hardness, sound and tool
	 * requirement.
	 */
	public static final DeferredHolder<Block, Block> STONE_CHAIR = BLOCKS.register("stone_chair",
			() -> new ChairBlock(props("stone_chair", Blocks.STONE)));
	public static final DeferredHolder<Block, Block> COBBLESTONE_CHAIR = BLOCKS.register("cobblestone_chair",
			() -> new ChairBlock(props("cobblestone_chair", Blocks.COBBLESTONE)));
	public static final DeferredHolder<Block, Block> MOSSY_COBBLESTONE_CHAIR = BLOCKS.register("mossy_cobblestone_chair",
			() -> new ChairBlock(props("mossy_cobblestone_chair", Blocks.MOSSY_COBBLESTONE)));
	public static final DeferredHolder<Block, Block> GRANITE_CHAIR = BLOCKS.register("granite_chair",
			() -> new ChairBlock(props("granite_chair", Blocks.GRANITE)));
	public static final DeferredHolder<Block, Block> POLISHED_GRANITE_CHAIR = BLOCKS.register("polished_granite_chair",
			() -> new ChairBlock(props("polished_granite_chair", Blocks.POLISHED_GRANITE)));
	public static final DeferredHolder<Block, Block> ANDESITE_CHAIR = BLOCKS.register("andesite_chair",
			() -> new ChairBlock(props("andesite_chair", Blocks.ANDESITE)));
	public static final DeferredHolder<Block, Block> POLISHED_ANDESITE_CHAIR = BLOCKS.register("polished_andesite_chair",
			() -> new ChairBlock(props("polished_andesite_chair", Blocks.POLISHED_ANDESITE)));
	public static final DeferredHolder<Block, Block> DIORITE_CHAIR = BLOCKS.register("diorite_chair",
			() -> new ChairBlock(props("diorite_chair", Blocks.DIORITE)));
	public static final DeferredHolder<Block, Block> POLISHED_DIORITE_CHAIR = BLOCKS.register("polished_diorite_chair",
			() -> new ChairBlock(props("polished_diorite_chair", Blocks.POLISHED_DIORITE)));
	public static final DeferredHolder<Block, Block> STONE_BRICKS_CHAIR = BLOCKS.register("stone_bricks_chair",
			() -> new ChairBlock(props("stone_bricks_chair", Blocks.STONE_BRICKS)));
	public static final DeferredHolder<Block, Block> CRACKED_STONE_BRICKS_CHAIR = BLOCKS.register("cracked_stone_bricks_chair",
			() -> new ChairBlock(props("cracked_stone_bricks_chair", Blocks.CRACKED_STONE_BRICKS)));
	public static final DeferredHolder<Block, Block> MOSSY_STONE_BRICKS_CHAIR = BLOCKS.register("mossy_stone_bricks_chair",
			() -> new ChairBlock(props("mossy_stone_bricks_chair", Blocks.MOSSY_STONE_BRICKS)));
	public static final DeferredHolder<Block, Block> RESIN_BRICKS_CHAIR = BLOCKS.register("resin_bricks_chair",
			() -> new ChairBlock(props("resin_bricks_chair", Blocks.RESIN_BRICKS)));

	// ---------- Tables ----------

	public static final DeferredHolder<Block, Block> OAK_TABLE = BLOCKS.register("oak_table",
			() -> new TableBlock(props("oak_table", Blocks.OAK_PLANKS)));
	/**
	 * Unlike chairs, every table uses the one-argument TableBlock constructor, so oak, spruce,
	 * crimson and warped tables are built alike apart from the copied properties.
	 */
	public static final DeferredHolder<Block, Block> SPRUCE_TABLE = BLOCKS.register("spruce_table",
			() -> new TableBlock(props("spruce_table", Blocks.SPRUCE_PLANKS)));
	public static final DeferredHolder<Block, Block> BIRCH_TABLE = BLOCKS.register("birch_table",
			() -> new TableBlock(props("birch_table", Blocks.BIRCH_PLANKS)));
	public static final DeferredHolder<Block, Block> JUNGLE_TABLE = BLOCKS.register("jungle_table",
			() -> new TableBlock(props("jungle_table", Blocks.JUNGLE_PLANKS)));
	public static final DeferredHolder<Block, Block> ACACIA_TABLE = BLOCKS.register("acacia_table",
			() -> new TableBlock(props("acacia_table", Blocks.ACACIA_PLANKS)));
	public static final DeferredHolder<Block, Block> DARK_OAK_TABLE = BLOCKS.register("dark_oak_table",
			() -> new TableBlock(props("dark_oak_table", Blocks.DARK_OAK_PLANKS)));
	public static final DeferredHolder<Block, Block> MANGROVE_TABLE = BLOCKS.register("mangrove_table",
			() -> new TableBlock(props("mangrove_table", Blocks.MANGROVE_PLANKS)));
	public static final DeferredHolder<Block, Block> CHERRY_TABLE = BLOCKS.register("cherry_table",
			() -> new TableBlock(props("cherry_table", Blocks.CHERRY_PLANKS)));
	public static final DeferredHolder<Block, Block> PALE_OAK_TABLE = BLOCKS.register("pale_oak_table",
			() -> new TableBlock(props("pale_oak_table", Blocks.PALE_OAK_PLANKS)));
	public static final DeferredHolder<Block, Block> BAMBOO_TABLE = BLOCKS.register("bamboo_table",
			() -> new TableBlock(props("bamboo_table", Blocks.BAMBOO_PLANKS)));
	public static final DeferredHolder<Block, Block> CRIMSON_TABLE = BLOCKS.register("crimson_table",
			() -> new TableBlock(props("crimson_table", Blocks.CRIMSON_PLANKS)));
	public static final DeferredHolder<Block, Block> WARPED_TABLE = BLOCKS.register("warped_table",
			() -> new TableBlock(props("warped_table", Blocks.WARPED_PLANKS)));

	/**
	 * Like the ruby chair, the ruby table copies EMERALD_BLOCK and so matches EMERALD_TABLE in
	 * every property.
	 */
	public static final DeferredHolder<Block, Block> RUBY_TABLE = BLOCKS.register("ruby_table",
			() -> new TableBlock(props("ruby_table", Blocks.EMERALD_BLOCK)));
	public static final DeferredHolder<Block, Block> COPPER_TABLE = BLOCKS.register("copper_table",
			() -> new TableBlock(props("copper_table", Blocks.COPPER_BLOCK)));
	public static final DeferredHolder<Block, Block> COAL_TABLE = BLOCKS.register("coal_table",
			() -> new TableBlock(props("coal_table", Blocks.COAL_BLOCK)));
	public static final DeferredHolder<Block, Block> IRON_TABLE = BLOCKS.register("iron_table",
			() -> new TableBlock(props("iron_table", Blocks.IRON_BLOCK)));
	public static final DeferredHolder<Block, Block> GOLD_TABLE = BLOCKS.register("gold_table",
			() -> new TableBlock(props("gold_table", Blocks.GOLD_BLOCK)));
	public static final DeferredHolder<Block, Block> DIAMOND_TABLE = BLOCKS.register("diamond_table",
			() -> new TableBlock(props("diamond_table", Blocks.DIAMOND_BLOCK)));
	public static final DeferredHolder<Block, Block> LAPIS_LAZULI_TABLE = BLOCKS.register("lapis_lazuli_table",
			() -> new TableBlock(props("lapis_lazuli_table", Blocks.LAPIS_BLOCK)));
	public static final DeferredHolder<Block, Block> EMERALD_TABLE = BLOCKS.register("emerald_table",
			() -> new TableBlock(props("emerald_table", Blocks.EMERALD_BLOCK)));
	public static final DeferredHolder<Block, Block> REDSTONE_TABLE = BLOCKS.register("redstone_table",
			() -> new TableBlock(props("redstone_table", Blocks.REDSTONE_BLOCK)));
	public static final DeferredHolder<Block, Block> AMETHYST_TABLE = BLOCKS.register("amethyst_table",
			() -> new TableBlock(props("amethyst_table", Blocks.AMETHYST_BLOCK)));

	/**
	 * Stone-family tables mirror the chair list one for one, each copying the same source block as
	 * its matching chair.
	 */
	public static final DeferredHolder<Block, Block> STONE_TABLE = BLOCKS.register("stone_table",
			() -> new TableBlock(props("stone_table", Blocks.STONE)));
	public static final DeferredHolder<Block, Block> COBBLESTONE_TABLE = BLOCKS.register("cobblestone_table",
			() -> new TableBlock(props("cobblestone_table", Blocks.COBBLESTONE)));
	public static final DeferredHolder<Block, Block> MOSSY_COBBLESTONE_TABLE = BLOCKS.register("mossy_cobblestone_table",
			() -> new TableBlock(props("mossy_cobblestone_table", Blocks.MOSSY_COBBLESTONE)));
	public static final DeferredHolder<Block, Block> GRANITE_TABLE = BLOCKS.register("granite_table",
			() -> new TableBlock(props("granite_table", Blocks.GRANITE)));
	public static final DeferredHolder<Block, Block> POLISHED_GRANITE_TABLE = BLOCKS.register("polished_granite_table",
			() -> new TableBlock(props("polished_granite_table", Blocks.POLISHED_GRANITE)));
	public static final DeferredHolder<Block, Block> ANDESITE_TABLE = BLOCKS.register("andesite_table",
			() -> new TableBlock(props("andesite_table", Blocks.ANDESITE)));
	public static final DeferredHolder<Block, Block> POLISHED_ANDESITE_TABLE = BLOCKS.register("polished_andesite_table",
			() -> new TableBlock(props("polished_andesite_table", Blocks.POLISHED_ANDESITE)));
	public static final DeferredHolder<Block, Block> DIORITE_TABLE = BLOCKS.register("diorite_table",
			() -> new TableBlock(props("diorite_table", Blocks.DIORITE)));
	public static final DeferredHolder<Block, Block> POLISHED_DIORITE_TABLE = BLOCKS.register("polished_diorite_table",
			() -> new TableBlock(props("polished_diorite_table", Blocks.POLISHED_DIORITE)));
	public static final DeferredHolder<Block, Block> STONE_BRICKS_TABLE = BLOCKS.register("stone_bricks_table",
			() -> new TableBlock(props("stone_bricks_table", Blocks.STONE_BRICKS)));
	public static final DeferredHolder<Block, Block> CRACKED_STONE_BRICKS_TABLE = BLOCKS.register("cracked_stone_bricks_table",
			() -> new TableBlock(props("cracked_stone_bricks_table", Blocks.CRACKED_STONE_BRICKS)));
	public static final DeferredHolder<Block, Block> MOSSY_STONE_BRICKS_TABLE = BLOCKS.register("mossy_stone_bricks_table",
			() -> new TableBlock(props("mossy_stone_bricks_table", Blocks.MOSSY_STONE_BRICKS)));
	public static final DeferredHolder<Block, Block> RESIN_BRICKS_TABLE = BLOCKS.register("resin_bricks_table",
			() -> new TableBlock(props("resin_bricks_table", Blocks.RESIN_BRICKS)));

	// ---------- Netherite, obsidian & glowing obsidian furniture ----------

	public static final DeferredHolder<Block, Block> NETHERITE_CHAIR = BLOCKS.register("netherite_chair",
			() -> new ChairBlock(props("netherite_chair", Blocks.NETHERITE_BLOCK)));
	/**
	 * Netherite furniture copies the netherite block, so it takes over that block's strength and
	 * sound.
	 */
	public static final DeferredHolder<Block, Block> NETHERITE_TABLE = BLOCKS.register("netherite_table",
			() -> new TableBlock(props("netherite_table", Blocks.NETHERITE_BLOCK)));

	/**
	 * Obsidian furniture keeps obsidian's high hardness and blast resistance through the full
	 * copy.
	 */
	public static final DeferredHolder<Block, Block> OBSIDIAN_CHAIR = BLOCKS.register("obsidian_chair",
			() -> new ChairBlock(props("obsidian_chair", Blocks.OBSIDIAN)));
	public static final DeferredHolder<Block, Block> OBSIDIAN_TABLE = BLOCKS.register("obsidian_table",
			() -> new TableBlock(props("obsidian_table", Blocks.OBSIDIAN)));

	/**
	 * GLOWING_OBSIDIAN.get() runs inside the supplier, during registration, and resolves because
	 * GLOWING_OBSIDIAN is registered earlier in this class; moving the call outside the lambda
	 * would run it at class load, before the block exists. The copy also brings over light level
	 * 10.
	 */
	public static final DeferredHolder<Block, Block> GLOWING_OBSIDIAN_CHAIR = BLOCKS.register("glowing_obsidian_chair",
			() -> new ChairBlock(props("glowing_obsidian_chair", GLOWING_OBSIDIAN.get())));
	public static final DeferredHolder<Block, Block> GLOWING_OBSIDIAN_TABLE = BLOCKS.register("glowing_obsidian_table",
			() -> new TableBlock(props("glowing_obsidian_table", GLOWING_OBSIDIAN.get())));

	// ---------- Gear ----------

	public static final DeferredHolder<Block, Block> GEAR = BLOCKS.register("gear",
			() -> new GearBlock(props("gear", Blocks.IRON_BLOCK).strength(0f).noOcclusion()));

	/**
	 * The class holds only static members, so the private constructor keeps it from ever being
	 * instantiated.
	 */
	private ModBlocks() {}
}
