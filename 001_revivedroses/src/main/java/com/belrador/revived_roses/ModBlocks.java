/*
 * Declares a set of blocks in the revived_roses namespace as DeferredHolder fields on one static
 * register: flowers and their potted forms, ores, dyed wool sets, beds, and chairs and tables in
 * many materials. Each entry's supplier builds its block from properties copied in full from a
 * vanilla block or an earlier entry, then keyed to the entry's own name by props. Most of the
 * differences between entries therefore come from which block is copied. Suppliers run only when
 * BLOCKS is processed during block registration, so entries that need another entry read it
 * through get() or a method reference inside their supplier. registerFlowerPots is a separate call
 * that links the potted blocks into the vanilla empty flower pot.
 */
package com.belrador.revived_roses;

import com.belrador.revived_roses.empty_flowers.EmptyPeonyBlock;
import com.belrador.revived_roses.empty_flowers.EmptyRoseBushBlock;
import com.belrador.revived_roses.furniture.ChairBlock;
import com.belrador.revived_roses.furniture.GlassChairBlock;
import com.belrador.revived_roses.furniture.GlassTableBlock;
import com.belrador.revived_roses.furniture.TableBlock;
import com.belrador.revived_roses.nether_reactor.ActiveReactorCoreBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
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
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Only static holders and static helper methods live here. Loading the class runs every
 * BLOCKS.register call in field order, but no block object is built until the register fires its
 * suppliers.
 */
public final class ModBlocks {
    /**
     * Each register call below adds a name under the revived_roses namespace, so "rose" becomes
     * revived_roses:rose. A field's value is a holder that is bound once the block exists; calling
     * get() on it before that point is not valid.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "revived_roses");

    /**
     * The private constructor keeps the class from being instantiated, because all of its state is
     * static.
     */
    private ModBlocks() {
    }

    /**
     * Prefixes the namespace and parses the result, so id("cyan_rose") gives
     * revived_roses:cyan_rose. Both props and registerFlowerPots build their keys here, which
     * keeps those keys in the same namespace that BLOCKS uses.
     */
    private static Identifier id(String path) {
        return Identifier.parse("revived_roses:" + path);
    }

    /**
     * Copies every Properties setting of copyFrom, such as hardness, blast resistance, sound, map
     * colour, light emission and tool requirement, then sets the registry key from name. Only the
     * Properties are copied, not class behaviour or overrides. Every call site passes the same
     * string as the surrounding register name, so props("ruby_block", EMERALD_BLOCK) gives
     * emerald-block settings keyed revived_roses:ruby_block. If a name here differed from its
     * register name, the properties' key and the registry entry would disagree.
     */
    private static BlockBehaviour.Properties props(String name, Block copyFrom) {
        return BlockBehaviour.Properties.ofFullCopy(copyFrom)
                .setId(ResourceKey.create(Registries.BLOCK, id(name)));
    }

    /**
     * Looks up a vanilla wool block by building its id from the colour name: DyeColor.WHITE has
     * the name "white", which gives minecraft:white_wool. This file only calls it with WHITE.
     */
    private static Block wool(DyeColor color) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.withDefaultNamespace(color.getName() + "_wool"));
    }

    /**
     * Builds the id in the same way as wool: DyeColor.LIME gives minecraft:lime_bed. Each custom
     * bed uses this to copy the properties of the vanilla bed whose colour it also passes to
     * BedBlock.
     */
    private static Block bed(DyeColor color) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.withDefaultNamespace(color.getName() + "_bed"));
    }

    /**
     * Gives minecraft:<colour>_carpet. All six custom carpets call it with WHITE, so they share
     * white carpet's properties.
     */
    private static Block carpet(DyeColor color) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.withDefaultNamespace(color.getName() + "_carpet"));
    }

    /**
     * DyeColor.LIGHT_BLUE has the name "light_blue", which gives minecraft:light_blue_concrete.
     * Only DEBUG_BLOCK uses this helper.
     */
    private static Block concrete(DyeColor color) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.withDefaultNamespace(color.getName() + "_concrete"));
    }

    /**
     * Picks the unaffected, unweathered copper block from the vanilla copper set. It is used only
     * as the property source for the copper chair and table.
     */
    private static Block copperBlock() {
        return Blocks.COPPER_BLOCK.weathering().unaffected();
    }

    /**
     * Returns a plain full block whose NeoForge fire hooks report fixed values. The anonymous
     * subclass captures burnOdds and spreadSpeed, which Java requires to be effectively final. A
     * full block has no waterlogged property, so unlike woolStairs and woolSlab nothing here
     * depends on state. The six custom wool blocks are its only callers, each passing 60 and 30.
     */
    private static Block flammableBlock(BlockBehaviour.Properties properties, int burnOdds, int spreadSpeed) {
        return new Block(properties) {
            @Override
            public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // Returns true for every state, position and face, so fire treats the block as
                // burnable wherever it sits.
                return true;
            }

            @Override
            public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // Returns the captured burnOdds as the flammability value; for the wool blocks
                // this is 60.
                return burnOdds;
            }

            @Override
            public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // Returns the captured spreadSpeed as the fire spread value; for the wool blocks
                // this is 30.
                return spreadSpeed;
            }
        };
    }

    /**
     * StairBlock keeps base's default state as its base state, so each stair is tied to its own
     * wool colour. Its properties, however, come from the white wool stairs, whatever the colour.
     * The overrides make fire depend on the waterlogged flag, so a stair standing in water neither
     * burns nor spreads fire.
     */
    private static Block woolStairs(String name, Block base) {
        return new StairBlock(base.defaultBlockState(), props(name, Blocks.WOOL_STAIRS.white())) {
            @Override
            public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // StairBlock declares WATERLOGGED, so this getValue call always finds the
                // property. A waterlogged stair reports itself as not flammable.
                return !state.getValue(BlockStateProperties.WATERLOGGED);
            }

            @Override
            public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // Calls isFlammable so that the waterlogged rule is kept in one place. A dry stair
                // gives 60, the same as the wool blocks, and a waterlogged stair gives 0.
                return isFlammable(state, level, pos, direction) ? 60 : 0;
            }

            @Override
            public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // Gives 30 when dry and 0 when waterlogged, by the same isFlammable check.
                return isFlammable(state, level, pos, direction) ? 30 : 0;
            }
        };
    }

    /**
     * Unlike woolStairs, this takes no base block; the name only sets the key. All six slabs copy
     * the white wool slab's properties and use the same waterlogged rule as the stairs.
     */
    private static Block woolSlab(String name) {
        return new SlabBlock(props(name, Blocks.WOOL_SLAB.white())) {
            @Override
            public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // SlabBlock also declares WATERLOGGED, so this lookup is valid for every slab
                // state. A slab holding water is treated as not flammable.
                return !state.getValue(BlockStateProperties.WATERLOGGED);
            }

            @Override
            public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // A dry slab gives 60 and a waterlogged slab gives 0, the same values as the
                // stairs.
                return isFlammable(state, level, pos, direction) ? 60 : 0;
            }

            @Override
            public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // A dry slab gives 30 and a waterlogged slab gives 0.
                return isFlammable(state, level, pos, direction) ? 30 : 0;
            }
        };
    }

    /**
     * Works like flammableBlock but subclasses CarpetBlock, so the carpet keeps its thin shape
     * while burning at fixed rates. Callers pass 20 and 60, which reverses the wool ordering: the
     * spread value is higher than the flammability value.
     */
    private static CarpetBlock flammableCarpet(BlockBehaviour.Properties properties, int burnOdds, int spreadSpeed) {
        return new CarpetBlock(properties) {
            @Override
            public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // Always true, because a carpet has no waterlogged state to check.
                return true;
            }

            @Override
            public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // Returns the captured burnOdds, which is 20 for every carpet in this file.
                return burnOdds;
            }

            @Override
            public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                // Returns the captured spreadSpeed, which is 60 for every carpet in this file.
                return spreadSpeed;
            }
        };
    }

    /**
     * The cast is needed because Blocks.POPPY is typed as Block, and only FlowerBlock exposes
     * getSuspiciousEffects. Reusing the poppy's effect list gives the rose the same suspicious
     * stew effect, and props copies the poppy's size-independent settings such as sound and
     * instant breaking.
     */
    public static final DeferredHolder<Block, Block> ROSE = BLOCKS.register(
            "rose",
            () -> new FlowerBlock(((FlowerBlock) Blocks.POPPY).getSuspiciousEffects(), props("rose", Blocks.POPPY))
    );

    /**
     * Built the same way as ROSE, with poppy effects and properties; only the registered name
     * differs.
     */
    public static final DeferredHolder<Block, Block> CYAN_ROSE = BLOCKS.register(
            "cyan_rose",
            () -> new FlowerBlock(((FlowerBlock) Blocks.POPPY).getSuspiciousEffects(), props("cyan_rose", Blocks.POPPY))
    );

    /**
     * TallFlowerBlock is a two-block-high plant with upper and lower halves. Copying the rose bush
     * gives it the vanilla bush's breaking and sound settings.
     */
    public static final DeferredHolder<Block, Block> CYAN_ROSE_BUSH = BLOCKS.register(
            "cyan_rose_bush",
            () -> new TallFlowerBlock(props("cyan_rose_bush", Blocks.ROSE_BUSH))
    );

    /**
     * Takes the poppy as its source, like the roses, so it gets the poppy's stew effect and
     * short-flower properties rather than those of the tall peony.
     */
    public static final DeferredHolder<Block, Block> SMALL_PEONY = BLOCKS.register(
            "small_peony",
            () -> new FlowerBlock(((FlowerBlock) Blocks.POPPY).getSuspiciousEffects(), props("small_peony", Blocks.POPPY))
    );

    /**
     * The custom EmptyRoseBushBlock class is given the vanilla rose bush's properties; any
     * difference in behaviour comes from that class.
     */
    public static final DeferredHolder<Block, Block> EMPTY_ROSE_BUSH = BLOCKS.register(
            "empty_rose_bush",
            () -> new EmptyRoseBushBlock(props("empty_rose_bush", Blocks.ROSE_BUSH))
    );

    /**
     * Uses the vanilla peony's properties with the custom EmptyPeonyBlock class.
     */
    public static final DeferredHolder<Block, Block> EMPTY_PEONY = BLOCKS.register(
            "empty_peony",
            () -> new EmptyPeonyBlock(props("empty_peony", Blocks.PEONY))
    );

    /**
     * Uses NeoForge's FlowerPotBlock constructor, which takes a supplier for the empty pot and one
     * for the plant. ROSE::get is a method reference, so the rose is read when the pot asks for
     * it, not while this supplier runs. The empty pot is the vanilla flower pot, which is the
     * block this pot reverts to when emptied. Properties come from the potted poppy.
     */
    public static final DeferredHolder<Block, Block> POTTED_ROSE = BLOCKS.register(
            "potted_rose",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, ROSE::get, props("potted_rose", Blocks.POTTED_POPPY))
    );

    /**
     * Same construction as POTTED_ROSE, holding CYAN_ROSE through a method reference.
     */
    public static final DeferredHolder<Block, Block> POTTED_CYAN_ROSE = BLOCKS.register(
            "potted_cyan_rose",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, CYAN_ROSE::get, props("potted_cyan_rose", Blocks.POTTED_POPPY))
    );

    /**
     * Same construction again, holding SMALL_PEONY. All three potted blocks share the potted
     * poppy's properties.
     */
    public static final DeferredHolder<Block, Block> POTTED_SMALL_PEONY = BLOCKS.register(
            "potted_small_peony",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, SMALL_PEONY::get, props("potted_small_peony", Blocks.POTTED_POPPY))
    );

    /**
     * Adds the three potted blocks to the vanilla empty pot's plant table. When a player uses one
     * of these flowers on an empty pot, that table decides which potted block replaces it. Without
     * this call the potted blocks are still registered, but an empty pot cannot turn into them.
     */
    public static void registerFlowerPots() {
        // Blocks.FLOWER_POT is typed as Block, and addPlant is a FlowerPotBlock method, so the
        // cast is needed.
        var pot = (FlowerPotBlock) Blocks.FLOWER_POT;
        // The key must be the flower's registry id, here revived_roses:rose, which is the name
        // ROSE is registered under. The holder itself is passed, not its get() result, so the
        // potted block is looked up through the holder.
        pot.addPlant(id("rose"), POTTED_ROSE);
        pot.addPlant(id("cyan_rose"), POTTED_CYAN_ROSE);
        pot.addPlant(id("small_peony"), POTTED_SMALL_PEONY);
    }

    /**
     * DropExperienceBlock draws its experience from UniformInt.of(3, 7), which picks a whole
     * number from 3 to 7 inclusive, the same range as vanilla emerald ore. Copying emerald ore
     * also brings over its hardness and its requirement for the correct tool.
     */
    public static final DeferredHolder<Block, Block> RUBY_ORE = BLOCKS.register(
            "ruby_ore",
            () -> new DropExperienceBlock(UniformInt.of(3, 7), props("ruby_ore", Blocks.EMERALD_ORE))
    );

    /**
     * Same experience range as RUBY_ORE, but the properties come from deepslate emerald ore, so
     * this ore is harder to mine than the stone variant.
     */
    public static final DeferredHolder<Block, Block> DEEPSLATE_RUBY_ORE = BLOCKS.register(
            "deepslate_ruby_ore",
            () -> new DropExperienceBlock(UniformInt.of(3, 7), props("deepslate_ruby_ore", Blocks.DEEPSLATE_EMERALD_ORE))
    );

    /**
     * A plain block with emerald block properties. The ruby chair and table copy EMERALD_BLOCK
     * directly instead of this block, which gives the same settings.
     */
    public static final DeferredHolder<Block, Block> RUBY_BLOCK = BLOCKS.register(
            "ruby_block",
            () -> new Block(props("ruby_block", Blocks.EMERALD_BLOCK))
    );

    /**
     * Takes light blue concrete's properties through concrete(). DEBUG_BLOCK_CHAIR and
     * DEBUG_BLOCK_TABLE then copy this block, so they end up with those same concrete settings.
     */
    public static final DeferredHolder<Block, Block> DEBUG_BLOCK = BLOCKS.register(
            "debug_block",
            () -> new Block(props("debug_block", concrete(DyeColor.LIGHT_BLUE)))
    );

    /**
     * A plain Block, so copying the redstone block's properties gives its hardness and sound but
     * not a redstone signal, which belongs to the vanilla block's class rather than its
     * properties.
     */
    public static final DeferredHolder<Block, Block> DEBUG_BLOCK_2 = BLOCKS.register(
            "debug_block_2",
            () -> new Block(props("debug_block_2", Blocks.REDSTONE_BLOCK))
    );

    /**
     * The three reactor core blocks all start from iron block properties. Only the active one uses
     * a custom class and adds light.
     */
    public static final DeferredHolder<Block, Block> NETHER_REACTOR_CORE = BLOCKS.register(
            "nether_reactor_core",
            () -> new Block(props("nether_reactor_core", Blocks.IRON_BLOCK))
    );

    /**
     * The lightLevel lambda returns 10 for every state, replacing the copied iron-block emission
     * of 0. Any other behaviour comes from ActiveReactorCoreBlock.
     */
    public static final DeferredHolder<Block, Block> NETHER_REACTOR_CORE_ACTIVE = BLOCKS.register(
            "nether_reactor_core_active",
            () -> new ActiveReactorCoreBlock(props("nether_reactor_core_active", Blocks.IRON_BLOCK)
                    .lightLevel(state -> 10))
    );

    /**
     * A plain block with iron properties and no added light.
     */
    public static final DeferredHolder<Block, Block> NETHER_REACTOR_CORE_OFF = BLOCKS.register(
            "nether_reactor_core_off",
            () -> new Block(props("nether_reactor_core_off", Blocks.IRON_BLOCK))
    );

    /**
     * Obsidian's hardness and blast resistance, plus a constant light level of 10. The glowing
     * obsidian chair and table copy this block, so that light level carries over to them through
     * ofFullCopy.
     */
    public static final DeferredHolder<Block, Block> GLOWING_OBSIDIAN = BLOCKS.register(
            "glowing_obsidian",
            () -> new Block(props("glowing_obsidian", Blocks.OBSIDIAN).lightLevel(state -> 10))
    );

    /**
     * All six custom wool blocks copy white wool, so they share its map colour and sound, and all
     * use fire values of 60 and 30 through flammableBlock.
     */
    public static final DeferredHolder<Block, Block> BRIGHT_GREEN_WOOL = BLOCKS.register(
            "bright_green_wool",
            () -> flammableBlock(props("bright_green_wool", wool(DyeColor.WHITE)), 60, 30)
    );

    /**
     * Built the same way as BRIGHT_GREEN_WOOL; only the name and key differ.
     */
    public static final DeferredHolder<Block, Block> LAVENDER_WOOL = BLOCKS.register(
            "lavender_wool",
            () -> flammableBlock(props("lavender_wool", wool(DyeColor.WHITE)), 60, 30)
    );

    public static final DeferredHolder<Block, Block> ROSE_WOOL = BLOCKS.register(
            "rose_wool",
            () -> flammableBlock(props("rose_wool", wool(DyeColor.WHITE)), 60, 30)
    );

    public static final DeferredHolder<Block, Block> SKY_BLUE_WOOL = BLOCKS.register(
            "sky_blue_wool",
            () -> flammableBlock(props("sky_blue_wool", wool(DyeColor.WHITE)), 60, 30)
    );

    public static final DeferredHolder<Block, Block> SLATE_BLUE_WOOL = BLOCKS.register(
            "slate_blue_wool",
            () -> flammableBlock(props("slate_blue_wool", wool(DyeColor.WHITE)), 60, 30)
    );

    public static final DeferredHolder<Block, Block> SPRING_GREEN_WOOL = BLOCKS.register(
            "spring_green_wool",
            () -> flammableBlock(props("spring_green_wool", wool(DyeColor.WHITE)), 60, 30)
    );

    /**
     * BRIGHT_GREEN_WOOL.get() is inside the supplier, so it runs during registration and not while
     * the class loads, when the holder is still unbound. The wool field is declared above, so its
     * register call comes first.
     */
    public static final DeferredHolder<Block, Block> BRIGHT_GREEN_WOOL_STAIRS = BLOCKS.register(
            "bright_green_wool_stairs",
            () -> woolStairs("bright_green_wool_stairs", BRIGHT_GREEN_WOOL.get())
    );

    /**
     * The slab takes only its name; nothing links it to BRIGHT_GREEN_WOOL in code.
     */
    public static final DeferredHolder<Block, Block> BRIGHT_GREEN_WOOL_SLAB = BLOCKS.register(
            "bright_green_wool_slab",
            () -> woolSlab("bright_green_wool_slab")
    );

    /**
     * Ties the stairs to SPRING_GREEN_WOOL through the same deferred get() pattern.
     */
    public static final DeferredHolder<Block, Block> SPRING_GREEN_WOOL_STAIRS = BLOCKS.register(
            "spring_green_wool_stairs",
            () -> woolStairs("spring_green_wool_stairs", SPRING_GREEN_WOOL.get())
    );

    public static final DeferredHolder<Block, Block> SPRING_GREEN_WOOL_SLAB = BLOCKS.register(
            "spring_green_wool_slab",
            () -> woolSlab("spring_green_wool_slab")
    );

    /**
     * Ties the stairs to LAVENDER_WOOL through the same deferred get() pattern.
     */
    public static final DeferredHolder<Block, Block> LAVENDER_WOOL_STAIRS = BLOCKS.register(
            "lavender_wool_stairs",
            () -> woolStairs("lavender_wool_stairs", LAVENDER_WOOL.get())
    );

    public static final DeferredHolder<Block, Block> LAVENDER_WOOL_SLAB = BLOCKS.register(
            "lavender_wool_slab",
            () -> woolSlab("lavender_wool_slab")
    );

    /**
     * Ties the stairs to ROSE_WOOL through the same deferred get() pattern.
     */
    public static final DeferredHolder<Block, Block> ROSE_WOOL_STAIRS = BLOCKS.register(
            "rose_wool_stairs",
            () -> woolStairs("rose_wool_stairs", ROSE_WOOL.get())
    );

    public static final DeferredHolder<Block, Block> ROSE_WOOL_SLAB = BLOCKS.register(
            "rose_wool_slab",
            () -> woolSlab("rose_wool_slab")
    );

    /**
     * Ties the stairs to SKY_BLUE_WOOL through the same deferred get() pattern.
     */
    public static final DeferredHolder<Block, Block> SKY_BLUE_WOOL_STAIRS = BLOCKS.register(
            "sky_blue_wool_stairs",
            () -> woolStairs("sky_blue_wool_stairs", SKY_BLUE_WOOL.get())
    );

    public static final DeferredHolder<Block, Block> SKY_BLUE_WOOL_SLAB = BLOCKS.register(
            "sky_blue_wool_slab",
            () -> woolSlab("sky_blue_wool_slab")
    );

    /**
     * Ties the stairs to SLATE_BLUE_WOOL through the same deferred get() pattern.
     */
    public static final DeferredHolder<Block, Block> SLATE_BLUE_WOOL_STAIRS = BLOCKS.register(
            "slate_blue_wool_stairs",
            () -> woolStairs("slate_blue_wool_stairs", SLATE_BLUE_WOOL.get())
    );

    public static final DeferredHolder<Block, Block> SLATE_BLUE_WOOL_SLAB = BLOCKS.register(
            "slate_blue_wool_slab",
            () -> woolSlab("slate_blue_wool_slab")
    );

    /**
     * Each custom bed passes one vanilla DyeColor both to BedBlock and to bed(), so its colour
     * value and copied properties agree. Here bright green uses LIME, giving the properties of
     * minecraft:lime_bed.
     */
    public static final DeferredHolder<Block, Block> BRIGHT_GREEN_BED = BLOCKS.register(
            "bright_green_bed",
            () -> new BedBlock(DyeColor.LIME, props("bright_green_bed", bed(DyeColor.LIME)))
    );

    /**
     * Lavender is paired with PURPLE for both the BedBlock colour and the copied bed properties.
     */
    public static final DeferredHolder<Block, Block> LAVENDER_BED = BLOCKS.register(
            "lavender_bed",
            () -> new BedBlock(DyeColor.PURPLE, props("lavender_bed", bed(DyeColor.PURPLE)))
    );

    /**
     * Rose is paired with MAGENTA.
     */
    public static final DeferredHolder<Block, Block> ROSE_BED = BLOCKS.register(
            "rose_bed",
            () -> new BedBlock(DyeColor.MAGENTA, props("rose_bed", bed(DyeColor.MAGENTA)))
    );

    /**
     * Sky blue is paired with LIGHT_BLUE.
     */
    public static final DeferredHolder<Block, Block> SKY_BLUE_BED = BLOCKS.register(
            "sky_blue_bed",
            () -> new BedBlock(DyeColor.LIGHT_BLUE, props("sky_blue_bed", bed(DyeColor.LIGHT_BLUE)))
    );

    /**
     * Slate blue is paired with BLUE.
     */
    public static final DeferredHolder<Block, Block> SLATE_BLUE_BED = BLOCKS.register(
            "slate_blue_bed",
            () -> new BedBlock(DyeColor.BLUE, props("slate_blue_bed", bed(DyeColor.BLUE)))
    );

    /**
     * Spring green is paired with GREEN.
     */
    public static final DeferredHolder<Block, Block> SPRING_GREEN_BED = BLOCKS.register(
            "spring_green_bed",
            () -> new BedBlock(DyeColor.GREEN, props("spring_green_bed", bed(DyeColor.GREEN)))
    );

    /**
     * All six carpets copy white carpet's properties and pass 20 as the flammability value and 60
     * as the spread value to flammableCarpet.
     */
    public static final DeferredHolder<Block, Block> BRIGHT_GREEN_CARPET = BLOCKS.register(
            "bright_green_carpet",
            () -> flammableCarpet(props("bright_green_carpet", carpet(DyeColor.WHITE)), 20, 60)
    );

    public static final DeferredHolder<Block, Block> LAVENDER_CARPET = BLOCKS.register(
            "lavender_carpet",
            () -> flammableCarpet(props("lavender_carpet", carpet(DyeColor.WHITE)), 20, 60)
    );

    public static final DeferredHolder<Block, Block> ROSE_CARPET = BLOCKS.register(
            "rose_carpet",
            () -> flammableCarpet(props("rose_carpet", carpet(DyeColor.WHITE)), 20, 60)
    );

    public static final DeferredHolder<Block, Block> SKY_BLUE_CARPET = BLOCKS.register(
            "sky_blue_carpet",
            () -> flammableCarpet(props("sky_blue_carpet", carpet(DyeColor.WHITE)), 20, 60)
    );

    public static final DeferredHolder<Block, Block> SLATE_BLUE_CARPET = BLOCKS.register(
            "slate_blue_carpet",
            () -> flammableCarpet(props("slate_blue_carpet", carpet(DyeColor.WHITE)), 20, 60)
    );

    public static final DeferredHolder<Block, Block> SPRING_GREEN_CARPET = BLOCKS.register(
            "spring_green_carpet",
            () -> flammableCarpet(props("spring_green_carpet", carpet(DyeColor.WHITE)), 20, 60)
    );

    /**
     * The oak, spruce, birch, jungle, acacia, dark oak, mangrove, cherry, pale oak and bamboo
     * chairs pass true as ChairBlock's second argument. Every other ChairBlock here uses the
     * single-argument constructor.
     */
    public static final DeferredHolder<Block, Block> OAK_CHAIR = BLOCKS.register(
            "oak_chair",
            () -> new ChairBlock(props("oak_chair", Blocks.OAK_PLANKS), true)
    );

    public static final DeferredHolder<Block, Block> SPRUCE_CHAIR = BLOCKS.register(
            "spruce_chair",
            () -> new ChairBlock(props("spruce_chair", Blocks.SPRUCE_PLANKS), true)
    );

    public static final DeferredHolder<Block, Block> BIRCH_CHAIR = BLOCKS.register(
            "birch_chair",
            () -> new ChairBlock(props("birch_chair", Blocks.BIRCH_PLANKS), true)
    );

    public static final DeferredHolder<Block, Block> JUNGLE_CHAIR = BLOCKS.register(
            "jungle_chair",
            () -> new ChairBlock(props("jungle_chair", Blocks.JUNGLE_PLANKS), true)
    );

    public static final DeferredHolder<Block, Block> ACACIA_CHAIR = BLOCKS.register(
            "acacia_chair",
            () -> new ChairBlock(props("acacia_chair", Blocks.ACACIA_PLANKS), true)
    );

    public static final DeferredHolder<Block, Block> DARK_OAK_CHAIR = BLOCKS.register(
            "dark_oak_chair",
            () -> new ChairBlock(props("dark_oak_chair", Blocks.DARK_OAK_PLANKS), true)
    );

    public static final DeferredHolder<Block, Block> MANGROVE_CHAIR = BLOCKS.register(
            "mangrove_chair",
            () -> new ChairBlock(props("mangrove_chair", Blocks.MANGROVE_PLANKS), true)
    );

    public static final DeferredHolder<Block, Block> CHERRY_CHAIR = BLOCKS.register(
            "cherry_chair",
            () -> new ChairBlock(props("cherry_chair", Blocks.CHERRY_PLANKS), true)
    );

    public static final DeferredHolder<Block, Block> PALE_OAK_CHAIR = BLOCKS.register(
            "pale_oak_chair",
            () -> new ChairBlock(props("pale_oak_chair", Blocks.PALE_OAK_PLANKS), true)
    );

    public static final DeferredHolder<Block, Block> BAMBOO_CHAIR = BLOCKS.register(
            "bamboo_chair",
            () -> new ChairBlock(props("bamboo_chair", Blocks.BAMBOO_PLANKS), true)
    );

    /**
     * The crimson and warped chairs copy their own planks but use the constructor without the
     * boolean, unlike the ten wood chairs above.
     */
    public static final DeferredHolder<Block, Block> CRIMSON_CHAIR = BLOCKS.register(
            "crimson_chair",
            () -> new ChairBlock(props("crimson_chair", Blocks.CRIMSON_PLANKS))
    );

    public static final DeferredHolder<Block, Block> WARPED_CHAIR = BLOCKS.register(
            "warped_chair",
            () -> new ChairBlock(props("warped_chair", Blocks.WARPED_PLANKS))
    );

    /**
     * Copies EMERALD_BLOCK directly; RUBY_BLOCK also copies the emerald block, so the properties
     * are the same either way.
     */
    public static final DeferredHolder<Block, Block> RUBY_CHAIR = BLOCKS.register(
            "ruby_chair",
            () -> new ChairBlock(props("ruby_chair", Blocks.EMERALD_BLOCK))
    );

    /**
     * copperBlock() supplies the unweathered copper block's properties, so the chair takes its
     * hardness and sound.
     */
    public static final DeferredHolder<Block, Block> COPPER_CHAIR = BLOCKS.register(
            "copper_chair",
            () -> new ChairBlock(props("copper_chair", copperBlock()))
    );

    /**
     * DEBUG_BLOCK.get() runs inside the supplier and reads an entry declared earlier. Because
     * props copies that block's properties, which came from light blue concrete, the chair gets
     * the concrete's settings.
     */
    public static final DeferredHolder<Block, Block> DEBUG_BLOCK_CHAIR = BLOCKS.register(
            "debug_block_chair",
            () -> new ChairBlock(props("debug_block_chair", DEBUG_BLOCK.get()))
    );

    /**
     * Takes redstone block settings second-hand through DEBUG_BLOCK_2, again without any redstone
     * signal.
     */
    public static final DeferredHolder<Block, Block> DEBUG_BLOCK_2_CHAIR = BLOCKS.register(
            "debug_block_2_chair",
            () -> new ChairBlock(props("debug_block_2_chair", DEBUG_BLOCK_2.get()))
    );

    /**
     * The coal, iron, gold, diamond, lapis, emerald, redstone and amethyst chairs each copy the
     * matching vanilla storage block, so hardness, sound and tool requirement follow that block.
     */
    public static final DeferredHolder<Block, Block> COAL_CHAIR = BLOCKS.register(
            "coal_chair",
            () -> new ChairBlock(props("coal_chair", Blocks.COAL_BLOCK))
    );

    public static final DeferredHolder<Block, Block> IRON_CHAIR = BLOCKS.register(
            "iron_chair",
            () -> new ChairBlock(props("iron_chair", Blocks.IRON_BLOCK))
    );

    public static final DeferredHolder<Block, Block> GOLD_CHAIR = BLOCKS.register(
            "gold_chair",
            () -> new ChairBlock(props("gold_chair", Blocks.GOLD_BLOCK))
    );

    public static final DeferredHolder<Block, Block> DIAMOND_CHAIR = BLOCKS.register(
            "diamond_chair",
            () -> new ChairBlock(props("diamond_chair", Blocks.DIAMOND_BLOCK))
    );

    public static final DeferredHolder<Block, Block> LAPIS_LAZULI_CHAIR = BLOCKS.register(
            "lapis_lazuli_chair",
            () -> new ChairBlock(props("lapis_lazuli_chair", Blocks.LAPIS_BLOCK))
    );

    public static final DeferredHolder<Block, Block> EMERALD_CHAIR = BLOCKS.register(
            "emerald_chair",
            () -> new ChairBlock(props("emerald_chair", Blocks.EMERALD_BLOCK))
    );

    public static final DeferredHolder<Block, Block> REDSTONE_CHAIR = BLOCKS.register(
            "redstone_chair",
            () -> new ChairBlock(props("redstone_chair", Blocks.REDSTONE_BLOCK))
    );

    public static final DeferredHolder<Block, Block> AMETHYST_CHAIR = BLOCKS.register(
            "amethyst_chair",
            () -> new ChairBlock(props("amethyst_chair", Blocks.AMETHYST_BLOCK))
    );

    /**
     * The stone-family chairs from here through resin bricks each copy one vanilla stone-type
     * block directly.
     */
    public static final DeferredHolder<Block, Block> STONE_CHAIR = BLOCKS.register(
            "stone_chair",
            () -> new ChairBlock(props("stone_chair", Blocks.STONE))
    );

    public static final DeferredHolder<Block, Block> COBBLESTONE_CHAIR = BLOCKS.register(
            "cobblestone_chair",
            () -> new ChairBlock(props("cobblestone_chair", Blocks.COBBLESTONE))
    );

    public static final DeferredHolder<Block, Block> MOSSY_COBBLESTONE_CHAIR = BLOCKS.register(
            "mossy_cobblestone_chair",
            () -> new ChairBlock(props("mossy_cobblestone_chair", Blocks.MOSSY_COBBLESTONE))
    );

    public static final DeferredHolder<Block, Block> GRANITE_CHAIR = BLOCKS.register(
            "granite_chair",
            () -> new ChairBlock(props("granite_chair", Blocks.GRANITE))
    );

    public static final DeferredHolder<Block, Block> POLISHED_GRANITE_CHAIR = BLOCKS.register(
            "polished_granite_chair",
            () -> new ChairBlock(props("polished_granite_chair", Blocks.POLISHED_GRANITE))
    );

    public static final DeferredHolder<Block, Block> ANDESITE_CHAIR = BLOCKS.register(
            "andesite_chair",
            () -> new ChairBlock(props("andesite_chair", Blocks.ANDESITE))
    );

    public static final DeferredHolder<Block, Block> POLISHED_ANDESITE_CHAIR = BLOCKS.register(
            "polished_andesite_chair",
            () -> new ChairBlock(props("polished_andesite_chair", Blocks.POLISHED_ANDESITE))
    );

    public static final DeferredHolder<Block, Block> DIORITE_CHAIR = BLOCKS.register(
            "diorite_chair",
            () -> new ChairBlock(props("diorite_chair", Blocks.DIORITE))
    );

    public static final DeferredHolder<Block, Block> POLISHED_DIORITE_CHAIR = BLOCKS.register(
            "polished_diorite_chair",
            () -> new ChairBlock(props("polished_diorite_chair", Blocks.POLISHED_DIORITE))
    );

    public static final DeferredHolder<Block, Block> STONE_BRICKS_CHAIR = BLOCKS.register(
            "stone_bricks_chair",
            () -> new ChairBlock(props("stone_bricks_chair", Blocks.STONE_BRICKS))
    );

    public static final DeferredHolder<Block, Block> CRACKED_STONE_BRICKS_CHAIR = BLOCKS.register(
            "cracked_stone_bricks_chair",
            () -> new ChairBlock(props("cracked_stone_bricks_chair", Blocks.CRACKED_STONE_BRICKS))
    );

    public static final DeferredHolder<Block, Block> MOSSY_STONE_BRICKS_CHAIR = BLOCKS.register(
            "mossy_stone_bricks_chair",
            () -> new ChairBlock(props("mossy_stone_bricks_chair", Blocks.MOSSY_STONE_BRICKS))
    );

    /**
     * Copies resin bricks, the last of the stone-family chair sources.
     */
    public static final DeferredHolder<Block, Block> RESIN_BRICKS_CHAIR = BLOCKS.register(
            "resin_bricks_chair",
            () -> new ChairBlock(props("resin_bricks_chair", Blocks.RESIN_BRICKS))
    );

    /**
     * TableBlock takes only properties, so the wood tables have no counterpart to the chairs'
     * boolean. Their materials follow the chair list entry for entry.
     */
    public static final DeferredHolder<Block, Block> OAK_TABLE = BLOCKS.register(
            "oak_table",
            () -> new TableBlock(props("oak_table", Blocks.OAK_PLANKS))
    );

    public static final DeferredHolder<Block, Block> SPRUCE_TABLE = BLOCKS.register(
            "spruce_table",
            () -> new TableBlock(props("spruce_table", Blocks.SPRUCE_PLANKS))
    );

    public static final DeferredHolder<Block, Block> BIRCH_TABLE = BLOCKS.register(
            "birch_table",
            () -> new TableBlock(props("birch_table", Blocks.BIRCH_PLANKS))
    );

    public static final DeferredHolder<Block, Block> JUNGLE_TABLE = BLOCKS.register(
            "jungle_table",
            () -> new TableBlock(props("jungle_table", Blocks.JUNGLE_PLANKS))
    );

    public static final DeferredHolder<Block, Block> ACACIA_TABLE = BLOCKS.register(
            "acacia_table",
            () -> new TableBlock(props("acacia_table", Blocks.ACACIA_PLANKS))
    );

    public static final DeferredHolder<Block, Block> DARK_OAK_TABLE = BLOCKS.register(
            "dark_oak_table",
            () -> new TableBlock(props("dark_oak_table", Blocks.DARK_OAK_PLANKS))
    );

    public static final DeferredHolder<Block, Block> MANGROVE_TABLE = BLOCKS.register(
            "mangrove_table",
            () -> new TableBlock(props("mangrove_table", Blocks.MANGROVE_PLANKS))
    );

    public static final DeferredHolder<Block, Block> CHERRY_TABLE = BLOCKS.register(
            "cherry_table",
            () -> new TableBlock(props("cherry_table", Blocks.CHERRY_PLANKS))
    );

    public static final DeferredHolder<Block, Block> PALE_OAK_TABLE = BLOCKS.register(
            "pale_oak_table",
            () -> new TableBlock(props("pale_oak_table", Blocks.PALE_OAK_PLANKS))
    );

    public static final DeferredHolder<Block, Block> BAMBOO_TABLE = BLOCKS.register(
            "bamboo_table",
            () -> new TableBlock(props("bamboo_table", Blocks.BAMBOO_PLANKS))
    );

    /**
     * The nether wood tables are built in the same way as the other wood tables.
     */
    public static final DeferredHolder<Block, Block> CRIMSON_TABLE = BLOCKS.register(
            "crimson_table",
            () -> new TableBlock(props("crimson_table", Blocks.CRIMSON_PLANKS))
    );

    public static final DeferredHolder<Block, Block> WARPED_TABLE = BLOCKS.register(
            "warped_table",
            () -> new TableBlock(props("warped_table", Blocks.WARPED_PLANKS))
    );

    /**
     * As with the ruby chair, this copies EMERALD_BLOCK directly rather than RUBY_BLOCK.
     */
    public static final DeferredHolder<Block, Block> RUBY_TABLE = BLOCKS.register(
            "ruby_table",
            () -> new TableBlock(props("ruby_table", Blocks.EMERALD_BLOCK))
    );

    /**
     * Shares the unweathered copper source with COPPER_CHAIR.
     */
    public static final DeferredHolder<Block, Block> COPPER_TABLE = BLOCKS.register(
            "copper_table",
            () -> new TableBlock(props("copper_table", copperBlock()))
    );

    /**
     * DEBUG_BLOCK.get() is deferred inside the supplier, as it is for the matching chair.
     */
    public static final DeferredHolder<Block, Block> DEBUG_BLOCK_TABLE = BLOCKS.register(
            "debug_block_table",
            () -> new TableBlock(props("debug_block_table", DEBUG_BLOCK.get()))
    );

    /**
     * Reads DEBUG_BLOCK_2 through get() inside the supplier, so the table takes its redstone block
     * properties.
     */
    public static final DeferredHolder<Block, Block> DEBUG_BLOCK_2_TABLE = BLOCKS.register(
            "debug_block_2_table",
            () -> new TableBlock(props("debug_block_2_table", DEBUG_BLOCK_2.get()))
    );

    public static final DeferredHolder<Block, Block> COAL_TABLE = BLOCKS.register(
            "coal_table",
            () -> new TableBlock(props("coal_table", Blocks.COAL_BLOCK))
    );

    public static final DeferredHolder<Block, Block> IRON_TABLE = BLOCKS.register(
            "iron_table",
            () -> new TableBlock(props("iron_table", Blocks.IRON_BLOCK))
    );

    public static final DeferredHolder<Block, Block> GOLD_TABLE = BLOCKS.register(
            "gold_table",
            () -> new TableBlock(props("gold_table", Blocks.GOLD_BLOCK))
    );

    public static final DeferredHolder<Block, Block> DIAMOND_TABLE = BLOCKS.register(
            "diamond_table",
            () -> new TableBlock(props("diamond_table", Blocks.DIAMOND_BLOCK))
    );

    public static final DeferredHolder<Block, Block> LAPIS_LAZULI_TABLE = BLOCKS.register(
            "lapis_lazuli_table",
            () -> new TableBlock(props("lapis_lazuli_table", Blocks.LAPIS_BLOCK))
    );

    public static final DeferredHolder<Block, Block> EMERALD_TABLE = BLOCKS.register(
            "emerald_table",
            () -> new TableBlock(props("emerald_table", Blocks.EMERALD_BLOCK))
    );

    public static final DeferredHolder<Block, Block> REDSTONE_TABLE = BLOCKS.register(
            "redstone_table",
            () -> new TableBlock(props("redstone_table", Blocks.REDSTONE_BLOCK))
    );

    public static final DeferredHolder<Block, Block> AMETHYST_TABLE = BLOCKS.register(
            "amethyst_table",
            () -> new TableBlock(props("amethyst_table", Blocks.AMETHYST_BLOCK))
    );

    public static final DeferredHolder<Block, Block> STONE_TABLE = BLOCKS.register(
            "stone_table",
            () -> new TableBlock(props("stone_table", Blocks.STONE))
    );

    public static final DeferredHolder<Block, Block> COBBLESTONE_TABLE = BLOCKS.register(
            "cobblestone_table",
            () -> new TableBlock(props("cobblestone_table", Blocks.COBBLESTONE))
    );

    public static final DeferredHolder<Block, Block> MOSSY_COBBLESTONE_TABLE = BLOCKS.register(
            "mossy_cobblestone_table",
            () -> new TableBlock(props("mossy_cobblestone_table", Blocks.MOSSY_COBBLESTONE))
    );

    public static final DeferredHolder<Block, Block> GRANITE_TABLE = BLOCKS.register(
            "granite_table",
            () -> new TableBlock(props("granite_table", Blocks.GRANITE))
    );

    public static final DeferredHolder<Block, Block> POLISHED_GRANITE_TABLE = BLOCKS.register(
            "polished_granite_table",
            () -> new TableBlock(props("polished_granite_table", Blocks.POLISHED_GRANITE))
    );

    public static final DeferredHolder<Block, Block> ANDESITE_TABLE = BLOCKS.register(
            "andesite_table",
            () -> new TableBlock(props("andesite_table", Blocks.ANDESITE))
    );

    public static final DeferredHolder<Block, Block> POLISHED_ANDESITE_TABLE = BLOCKS.register(
            "polished_andesite_table",
            () -> new TableBlock(props("polished_andesite_table", Blocks.POLISHED_ANDESITE))
    );

    public static final DeferredHolder<Block, Block> DIORITE_TABLE = BLOCKS.register(
            "diorite_table",
            () -> new TableBlock(props("diorite_table", Blocks.DIORITE))
    );

    public static final DeferredHolder<Block, Block> POLISHED_DIORITE_TABLE = BLOCKS.register(
            "polished_diorite_table",
            () -> new TableBlock(props("polished_diorite_table", Blocks.POLISHED_DIORITE))
    );

    public static final DeferredHolder<Block, Block> STONE_BRICKS_TABLE = BLOCKS.register(
            "stone_bricks_table",
            () -> new TableBlock(props("stone_bricks_table", Blocks.STONE_BRICKS))
    );

    public static final DeferredHolder<Block, Block> CRACKED_STONE_BRICKS_TABLE = BLOCKS.register(
            "cracked_stone_bricks_table",
            () -> new TableBlock(props("cracked_stone_bricks_table", Blocks.CRACKED_STONE_BRICKS))
    );

    public static final DeferredHolder<Block, Block> MOSSY_STONE_BRICKS_TABLE = BLOCKS.register(
            "mossy_stone_bricks_table",
            () -> new TableBlock(props("mossy_stone_bricks_table", Blocks.MOSSY_STONE_BRICKS))
    );

    /**
     * The resin bricks table is the last of the stone-family tables.
     */
    public static final DeferredHolder<Block, Block> RESIN_BRICKS_TABLE = BLOCKS.register(
            "resin_bricks_table",
            () -> new TableBlock(props("resin_bricks_table", Blocks.RESIN_BRICKS))
    );

    /**
     * A plain ChairBlock copying the netherite block, so it takes that block's hardness and blast
     * resistance.
     */
    public static final DeferredHolder<Block, Block> NETHERITE_CHAIR = BLOCKS.register(
            "netherite_chair",
            () -> new ChairBlock(props("netherite_chair", Blocks.NETHERITE_BLOCK))
    );

    /**
     * Copies the netherite block's properties, as the netherite chair does.
     */
    public static final DeferredHolder<Block, Block> NETHERITE_TABLE = BLOCKS.register(
            "netherite_table",
            () -> new TableBlock(props("netherite_table", Blocks.NETHERITE_BLOCK))
    );

    /**
     * Copies obsidian, giving the chair obsidian's high blast resistance and slow mining.
     */
    public static final DeferredHolder<Block, Block> OBSIDIAN_CHAIR = BLOCKS.register(
            "obsidian_chair",
            () -> new ChairBlock(props("obsidian_chair", Blocks.OBSIDIAN))
    );

    public static final DeferredHolder<Block, Block> OBSIDIAN_TABLE = BLOCKS.register(
            "obsidian_table",
            () -> new TableBlock(props("obsidian_table", Blocks.OBSIDIAN))
    );

    /**
     * GLOWING_OBSIDIAN.get() runs during registration, and the chair inherits that block's
     * constant light level of 10 along with its obsidian properties.
     */
    public static final DeferredHolder<Block, Block> GLOWING_OBSIDIAN_CHAIR = BLOCKS.register(
            "glowing_obsidian_chair",
            () -> new ChairBlock(props("glowing_obsidian_chair", GLOWING_OBSIDIAN.get()))
    );

    /**
     * Inherits glowing obsidian's light level of 10 in the same way as the chair.
     */
    public static final DeferredHolder<Block, Block> GLOWING_OBSIDIAN_TABLE = BLOCKS.register(
            "glowing_obsidian_table",
            () -> new TableBlock(props("glowing_obsidian_table", GLOWING_OBSIDIAN.get()))
    );

    /**
     * GearBlock starts from iron properties. strength(0.0F) then sets both destroy time and
     * explosion resistance to zero, so it breaks instantly. noOcclusion stops it from hiding the
     * faces of neighbouring blocks.
     */
    public static final DeferredHolder<Block, Block> GEAR = BLOCKS.register(
            "gear",
            () -> new GearBlock(props("gear", Blocks.IRON_BLOCK).strength(0.0F).noOcclusion())
    );

    /**
     * A plain block with dirt properties; any visual difference would have to come from its model,
     * not from code here.
     */
    public static final DeferredHolder<Block, Block> MISSING_TILE_DIRT_BLOCK = BLOCKS.register("missing_tile_dirt_block",
            () -> new Block(props("missing_tile_dirt_block", Blocks.DIRT)));
    /**
     * Also a plain copy of dirt's properties.
     */
    public static final DeferredHolder<Block, Block> UPDATE_DIRT_BLOCK = BLOCKS.register("update_dirt_block",
            () -> new Block(props("update_dirt_block", Blocks.DIRT)));

    /**
     * GlassChairBlock takes glass properties, including glass's non-occluding settings, with false
     * as its second argument. The plain glass and all sixteen stained glass pieces pass false.
     */
    public static final DeferredHolder<Block, Block> GLASS_CHAIR = BLOCKS.register(
            "glass_chair",
            () -> new GlassChairBlock(props("glass_chair", Blocks.GLASS), false));


    /**
     * The glass table uses the same false argument and glass properties as the glass chair.
     */
    public static final DeferredHolder<Block, Block> GLASS_TABLE = BLOCKS.register(
            "glass_table",
            () -> new GlassTableBlock(props("glass_table", Blocks.GLASS), false));

    /**
     * Blocks.STAINED_GLASS.white() picks the white variant from the stained glass set as the
     * property source. Each colour below picks its own variant in the same way.
     */
    public static final DeferredHolder<Block, Block> WHITE_STAINED_GLASS_CHAIR = BLOCKS.register(
            "white_stained_glass_chair",
            () -> new GlassChairBlock(props("white_stained_glass_chair", Blocks.STAINED_GLASS.white()), false));

    public static final DeferredHolder<Block, Block> WHITE_STAINED_GLASS_TABLE = BLOCKS.register(
            "white_stained_glass_table",
            () -> new GlassTableBlock(props("white_stained_glass_table", Blocks.STAINED_GLASS.white()), false));
    /**
     * Uses the orange stained glass variant for both chair and table.
     */
    public static final DeferredHolder<Block, Block> ORANGE_STAINED_GLASS_CHAIR = BLOCKS.register(
            "orange_stained_glass_chair",
            () -> new GlassChairBlock(props("orange_stained_glass_chair", Blocks.STAINED_GLASS.orange()), false));

    public static final DeferredHolder<Block, Block> ORANGE_STAINED_GLASS_TABLE = BLOCKS.register(
            "orange_stained_glass_table",
            () -> new GlassTableBlock(props("orange_stained_glass_table", Blocks.STAINED_GLASS.orange()), false));

    /**
     * Uses the magenta stained glass variant.
     */
    public static final DeferredHolder<Block, Block> MAGENTA_STAINED_GLASS_CHAIR = BLOCKS.register(
            "magenta_stained_glass_chair",
            () -> new GlassChairBlock(props("magenta_stained_glass_chair", Blocks.STAINED_GLASS.magenta()), false));


    public static final DeferredHolder<Block, Block> MAGENTA_STAINED_GLASS_TABLE = BLOCKS.register(
            "magenta_stained_glass_table",
            () -> new GlassTableBlock(props("magenta_stained_glass_table", Blocks.STAINED_GLASS.magenta()), false));

    /**
     * Uses the light blue stained glass variant.
     */
    public static final DeferredHolder<Block, Block> LIGHT_BLUE_STAINED_GLASS_CHAIR = BLOCKS.register(
            "light_blue_stained_glass_chair",
            () -> new GlassChairBlock(props("light_blue_stained_glass_chair", Blocks.STAINED_GLASS.lightBlue()), false));

    public static final DeferredHolder<Block, Block> LIGHT_BLUE_STAINED_GLASS_TABLE = BLOCKS.register(
            "light_blue_stained_glass_table",
            () -> new GlassTableBlock(props("light_blue_stained_glass_table", Blocks.STAINED_GLASS.lightBlue()), false));

    /**
     * Uses the yellow stained glass variant.
     */
    public static final DeferredHolder<Block, Block> YELLOW_STAINED_GLASS_CHAIR = BLOCKS.register(
            "yellow_stained_glass_chair",
            () -> new GlassChairBlock(props("yellow_stained_glass_chair", Blocks.STAINED_GLASS.yellow()), false));

    public static final DeferredHolder<Block, Block> YELLOW_STAINED_GLASS_TABLE = BLOCKS.register(
            "yellow_stained_glass_table",
            () -> new GlassTableBlock(props("yellow_stained_glass_table", Blocks.STAINED_GLASS.yellow()), false));

    /**
     * Uses the lime stained glass variant.
     */
    public static final DeferredHolder<Block, Block> LIME_STAINED_GLASS_CHAIR = BLOCKS.register(
            "lime_stained_glass_chair",
            () -> new GlassChairBlock(props("lime_stained_glass_chair", Blocks.STAINED_GLASS.lime()), false));

    public static final DeferredHolder<Block, Block> LIME_STAINED_GLASS_TABLE = BLOCKS.register(
            "lime_stained_glass_table",
            () -> new GlassTableBlock(props("lime_stained_glass_table", Blocks.STAINED_GLASS.lime()), false));

    /**
     * Uses the pink stained glass variant.
     */
    public static final DeferredHolder<Block, Block> PINK_STAINED_GLASS_CHAIR = BLOCKS.register(
            "pink_stained_glass_chair",
            () -> new GlassChairBlock(props("pink_stained_glass_chair", Blocks.STAINED_GLASS.pink()), false));

    public static final DeferredHolder<Block, Block> PINK_STAINED_GLASS_TABLE = BLOCKS.register(
            "pink_stained_glass_table",
            () -> new GlassTableBlock(props("pink_stained_glass_table", Blocks.STAINED_GLASS.pink()), false));

    /**
     * Uses the gray stained glass variant.
     */
    public static final DeferredHolder<Block, Block> GRAY_STAINED_GLASS_CHAIR = BLOCKS.register(
            "gray_stained_glass_chair",
            () -> new GlassChairBlock(props("gray_stained_glass_chair", Blocks.STAINED_GLASS.gray()), false));

    public static final DeferredHolder<Block, Block> GRAY_STAINED_GLASS_TABLE = BLOCKS.register(
            "gray_stained_glass_table",
            () -> new GlassTableBlock(props("gray_stained_glass_table", Blocks.STAINED_GLASS.gray()), false));

    /**
     * Uses the light gray stained glass variant.
     */
    public static final DeferredHolder<Block, Block> LIGHT_GRAY_STAINED_GLASS_CHAIR = BLOCKS.register(
            "light_gray_stained_glass_chair",
            () -> new GlassChairBlock(props("light_gray_stained_glass_chair", Blocks.STAINED_GLASS.lightGray()), false));

    public static final DeferredHolder<Block, Block> LIGHT_GRAY_STAINED_GLASS_TABLE = BLOCKS.register(
            "light_gray_stained_glass_table",
            () -> new GlassTableBlock(props("light_gray_stained_glass_table", Blocks.STAINED_GLASS.lightGray()), false));

    /**
     * Uses the cyan stained glass variant.
     */
    public static final DeferredHolder<Block, Block> CYAN_STAINED_GLASS_CHAIR = BLOCKS.register(
            "cyan_stained_glass_chair",
            () -> new GlassChairBlock(props("cyan_stained_glass_chair", Blocks.STAINED_GLASS.cyan()), false));

    public static final DeferredHolder<Block, Block> CYAN_STAINED_GLASS_TABLE = BLOCKS.register(
            "cyan_stained_glass_table",
            () -> new GlassTableBlock(props("cyan_stained_glass_table", Blocks.STAINED_GLASS.cyan()), false));

    /**
     * Uses the purple stained glass variant.
     */
    public static final DeferredHolder<Block, Block> PURPLE_STAINED_GLASS_CHAIR = BLOCKS.register(
            "purple_stained_glass_chair",
            () -> new GlassChairBlock(props("purple_stained_glass_chair", Blocks.STAINED_GLASS.purple()), false));

    public static final DeferredHolder<Block, Block> PURPLE_STAINED_GLASS_TABLE = BLOCKS.register(
            "purple_stained_glass_table",
            () -> new GlassTableBlock(props("purple_stained_glass_table", Blocks.STAINED_GLASS.purple()), false));

    /**
     * Uses the blue stained glass variant.
     */
    public static final DeferredHolder<Block, Block> BLUE_STAINED_GLASS_CHAIR = BLOCKS.register(
            "blue_stained_glass_chair",
            () -> new GlassChairBlock(props("blue_stained_glass_chair", Blocks.STAINED_GLASS.blue()), false));

    public static final DeferredHolder<Block, Block> BLUE_STAINED_GLASS_TABLE = BLOCKS.register(
            "blue_stained_glass_table",
            () -> new GlassTableBlock(props("blue_stained_glass_table", Blocks.STAINED_GLASS.blue()), false));

    /**
     * Uses the brown stained glass variant.
     */
    public static final DeferredHolder<Block, Block> BROWN_STAINED_GLASS_CHAIR = BLOCKS.register(
            "brown_stained_glass_chair",
            () -> new GlassChairBlock(props("brown_stained_glass_chair", Blocks.STAINED_GLASS.brown()), false));

    public static final DeferredHolder<Block, Block> BROWN_STAINED_GLASS_TABLE = BLOCKS.register(
            "brown_stained_glass_table",
            () -> new GlassTableBlock(props("brown_stained_glass_table", Blocks.STAINED_GLASS.brown()), false));

    /**
     * Uses the green stained glass variant.
     */
    public static final DeferredHolder<Block, Block> GREEN_STAINED_GLASS_CHAIR = BLOCKS.register(
            "green_stained_glass_chair",
            () -> new GlassChairBlock(props("green_stained_glass_chair", Blocks.STAINED_GLASS.green()), false));

    public static final DeferredHolder<Block, Block> GREEN_STAINED_GLASS_TABLE = BLOCKS.register(
            "green_stained_glass_table",
            () -> new GlassTableBlock(props("green_stained_glass_table", Blocks.STAINED_GLASS.green()), false));

    /**
     * Uses the red stained glass variant.
     */
    public static final DeferredHolder<Block, Block> RED_STAINED_GLASS_CHAIR = BLOCKS.register(
            "red_stained_glass_chair",
            () -> new GlassChairBlock(props("red_stained_glass_chair", Blocks.STAINED_GLASS.red()), false));

    public static final DeferredHolder<Block, Block> RED_STAINED_GLASS_TABLE = BLOCKS.register(
            "red_stained_glass_table",
            () -> new GlassTableBlock(props("red_stained_glass_table", Blocks.STAINED_GLASS.red()), false));

    /**
     * Uses the black stained glass variant, the last of the sixteen colours.
     */
    public static final DeferredHolder<Block, Block> BLACK_STAINED_GLASS_CHAIR = BLOCKS.register(
            "black_stained_glass_chair",
            () -> new GlassChairBlock(props("black_stained_glass_chair", Blocks.STAINED_GLASS.black()), false));

    public static final DeferredHolder<Block, Block> BLACK_STAINED_GLASS_TABLE = BLOCKS.register(
            "black_stained_glass_table",
            () -> new GlassTableBlock(props("black_stained_glass_table", Blocks.STAINED_GLASS.black()), false));

    /**
     * Tinted glass is the only glass source whose chair passes true to GlassChairBlock.
     */
    public static final DeferredHolder<Block, Block> TINTED_GLASS_CHAIR = BLOCKS.register(
            "tinted_glass_chair",
            () -> new GlassChairBlock(props("tinted_glass_chair", Blocks.TINTED_GLASS), true));

    /**
     * Likewise, this is the only glass table that passes true, and it copies tinted glass's
     * properties.
     */
    public static final DeferredHolder<Block, Block> TINTED_GLASS_TABLE = BLOCKS.register(
            "tinted_glass_table",
            () -> new GlassTableBlock(props("tinted_glass_table", Blocks.TINTED_GLASS), true));
}
