/*
 * Acts as the mod's entry point: the loader builds it with the mod event bus. The constructor
 * registers the config, each deferred register, the block and item aliases, and listeners on both
 * the mod bus and the game bus; client listeners are added only on a client. Later lifecycle
 * events run the static handlers: flower pots are filled in common setup, three living entity
 * types get their attributes, six mod beds join the vanilla bed block entity type, and items are
 * added to the vanilla coloured-blocks tab. The mod's own tab and that insertion both draw from
 * tabOrder, which rebuilds the list from the item register each call.
 */
package com.belrador.revived_roses;

import java.util.ArrayList;
import java.util.List;

import com.belrador.revived_roses.chicken.DiamondChickenEntity;
import com.belrador.revived_roses.chicken.DiamondChickenSpawns;
import com.belrador.revived_roses.client.RevivedRosesClient;
import com.belrador.revived_roses.nether_reactor.HostilePigmanEntity;
import com.belrador.revived_roses.registry.ModBlockEntities;
import com.belrador.revived_roses.registry.ModEntities;
import com.belrador.revived_roses.scarecrow.ScarecrowEntity;
import com.belrador.revived_roses.testing.ModGameTests;
import com.belrador.revived_roses.worldgen.ModStructures;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.slf4j.Logger;

@Mod(RevivedRoses.MOD_ID)
public final class RevivedRoses {
    public static final String MOD_ID = "revived_roses";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * These registers collect entries only; nothing reaches the game registries until the
     * constructor attaches them to the mod bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);
    public static final DeferredRegister<MapCodec<? extends ICondition>> CONDITION_CODECS =
            DeferredRegister.create(NeoForgeRegistries.Keys.CONDITION_CODECS, MOD_ID);

    /**
     * Contents come from tabOrder when the display items are built, so new ModItems entries appear
     * without changes here. The icon is supplied separately because tabOrder drops that item.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> REVIVED_ROSES_TAB = CREATIVE_TABS.register(
            "revived_roses_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.revived_roses"))
                    .icon(() -> new ItemStack(ModItems.POTTED_ROSE_TAB_ICON.get()))
                    .displayItems((parameters, output) -> tabOrder().forEach(output::accept))
                    .build()
    );

    /**
     * Registers the condition codec under revived_roses:flowers_enabled, so conditional data can
     * refer to it by that id.
     */
    public static final DeferredHolder<MapCodec<? extends ICondition>, MapCodec<RevivedRosesConditions.FlowersEnabledCondition>> FLOWERS_ENABLED =
            CONDITION_CODECS.register("flowers_enabled", () -> RevivedRosesConditions.FLOWERS_ENABLED);

    public RevivedRoses(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, RevivedRosesConfig.COMMON_SPEC);
        // Each register must be attached here in the constructor, before the registry events fire;
        // a register left unattached would add none of its entries.
        CONDITION_CODECS.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modBus);
        CREATIVE_TABS.register(modBus);
        ModStructures.TYPES.register(modBus);
        ModStructures.PIECES.register(modBus);
        ModGameTests.register(modBus);
        // Worlds saved before the rename still name the cyan rose blue_rose.
        ModBlocks.BLOCKS.addAlias(id("blue_rose"), id("cyan_rose"));
        ModItems.ITEMS.addAlias(id("blue_rose"), id("cyan_rose"));

        // The mod-bus listeners below handle setup and registration events; the NeoForge.EVENT_BUS
        // listeners after them handle in-game events such as anvil updates, right clicks and
        // spawns.
        modBus.addListener(RevivedRoses::commonSetup);
        modBus.addListener(RevivedRoses::registerAttributes);
        modBus.addListener(RevivedRoses::addBedsToBedBlockEntity);
        modBus.addListener(RevivedRoses::addToVanillaTabs);

        NeoForge.EVENT_BUS.addListener(ModAnvilRecipes::onAnvilUpdate);
        NeoForge.EVENT_BUS.addListener(ModBonemeal::onRightClickBlock);
        NeoForge.EVENT_BUS.addListener(ModBonemeal::onBonemealOnGrass);
        NeoForge.EVENT_BUS.addListener(DiamondChickenSpawns::onFinalizeSpawn);

        // Client listener registration runs only on a physical client, so a dedicated server does
        // not go through RevivedRosesClient.
        if (FMLEnvironment.getDist().isClient()) {
            RevivedRosesClient.registerClientListeners(modBus);
        }
    }

    private static void commonSetup(FMLCommonSetupEvent event) {
        // Flower pots keep a plain map, so the plants are added on the main thread.
        event.enqueueWork(ModBlocks::registerFlowerPots);
    }

    private static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each custom living type is bound to the attribute set built by its entity class; get()
        // is safe here because the entity types are registered by the time this event fires.
        event.put(ModEntities.DIAMOND_CHICKEN.get(), DiamondChickenEntity.createAttributes().build());
        event.put(ModEntities.SCARECROW.get(), ScarecrowEntity.createAttributes().build());
        event.put(ModEntities.HOSTILE_PIGMAN.get(), HostilePigmanEntity.createAttributes().build());
    }

    private static void addBedsToBedBlockEntity(BlockEntityTypeAddBlocksEvent event) {
        // The vanilla BED block entity type accepts only the blocks listed as valid for it, so
        // these six beds are added; a new bed block must be listed here too.
        event.modify(BlockEntityType.BED, ModBlocks.BRIGHT_GREEN_BED.get(), ModBlocks.LAVENDER_BED.get(), ModBlocks.ROSE_BED.get(),
                ModBlocks.SKY_BLUE_BED.get(), ModBlocks.SLATE_BLUE_BED.get(), ModBlocks.SPRING_GREEN_BED.get());
    }

    private static void addToVanillaTabs(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.COLORED_BLOCKS) {
            // Items are taken in tabOrder's order and include any whose path contains _wool_s.
            // Wool stairs therefore come before wool slabs in this tab as well.
            tabOrder().stream().filter(item -> path(item).contains("_wool_s")).forEach(event::accept);
        }
    }

    /**
     * The tab keeps the order of earlier versions: registration order, except that the two dirt
     * blocks follow the debug blocks, the glass furniture follows the glowing obsidian table, and
     * every wool stair comes before the wool slabs. The tab icon item is left out.
     */
    private static List<Item> tabOrder() {
        List<Item> order = new ArrayList<>();
        // Starts from the register's entries in registration order.
        ModItems.ITEMS.getEntries().forEach(holder -> order.add(holder.get()));
        order.remove(ModItems.POTTED_ROSE_TAB_ICON.get());
        // Example: [a, x_dirt_block, b, debug_block_2, c] becomes [a, b, debug_block_2,
        // x_dirt_block, c]. Each toList is a snapshot taken before the move, so the moved items
        // keep their relative order.
        moveAfter(order, ModItems.DEBUG_BLOCK_2.get(), order.stream().filter(item -> path(item).endsWith("_dirt_block")).toList());
        // Any path containing glass_ anywhere is moved, not only paths that start with it.
        moveAfter(order, ModItems.GLOWING_OBSIDIAN_TABLE.get(), order.stream().filter(item -> path(item).contains("glass_")).toList());
        List<Item> slabs = order.stream().filter(item -> path(item).endsWith("_wool_slab")).toList();
        List<Item> stairs = order.stream().filter(item -> path(item).endsWith("_wool_stairs")).toList();
        // getLast needs at least one item ending in _wool_stairs. Example: [red_stairs, red_slab,
        // blue_stairs, blue_slab] becomes [red_stairs, blue_stairs, red_slab, blue_slab].
        moveAfter(order, stairs.getLast(), slabs);
        return order;
    }

    private static void moveAfter(List<Item> order, Item anchor, List<Item> moved) {
        // Removal comes first, so indexOf below sees the shifted positions. If the anchor is
        // absent or is itself in moved, indexOf gives -1 and the items are inserted at the start.
        order.removeAll(moved);
        order.addAll(order.indexOf(anchor) + 1, moved);
    }

    private static String path(Item item) {
        // Returns only the path without the namespace, so the filters above match names like
        // red_wool_slab.
        return BuiltInRegistries.ITEM.getKey(item).getPath();
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
