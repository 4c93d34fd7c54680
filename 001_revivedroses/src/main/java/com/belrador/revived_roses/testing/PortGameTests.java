/*
 * Game tests that run mod content through the same server code used in play. Anvil menus are
 * clicked by a mock survival player, recipes and structure templates are looked up from the
 * running server, and blocks are placed, used and broken in the test level. Each test builds its
 * own player, menu or block state, asserts on the results, and calls succeed only after every
 * assertion has passed. TestIo supplies the item decoding used by the rose-name check.
 */
package com.belrador.revived_roses.testing;

import com.belrador.revived_roses.ModBlocks;
import com.belrador.revived_roses.ModItems;
import com.belrador.revived_roses.nether_reactor.ReactorBlockEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Compostable;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProvider;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class PortGameTests {
    /**
     * A plain pickup from the output slot crafts one batch. With 64 iron and 64 redstone, the
     * carried stack must be 4 gears, each input must drop to 63, and the level must go from 50 to
     * 49, so one batch costs one level.
     */
    @GameTest(template = "test_empty")
    public static void normalAnvilClickCraftsOnlyFour(GameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        // Fifty levels leave enough room for the cost, so the anvil never refuses the craft for
        // lack of experience.
        player.experienceLevel = 50;
        AnvilMenu menu = new AnvilMenu(0, player.getInventory());
        menu.getSlot(0).set(new ItemStack(Items.IRON_INGOT, 64));
        menu.getSlot(1).set(new ItemStack(Items.REDSTONE, 64));

        menu.clicked(2, 0, ContainerInput.PICKUP, player);

        helper.assertTrue(menu.getCarried().is(ModItems.GEAR.get()) && menu.getCarried().getCount() == 4,
                "Normal click did not give four gears");
        helper.assertTrue(menu.getSlot(0).getItem().getCount() == 63
                && menu.getSlot(1).getItem().getCount() == 63, "Normal click consumed the wrong materials");
        helper.assertTrue(player.experienceLevel == 49, "Wrong anvil XP cost");
        helper.succeed();
    }

    /**
     * Shift-clicking crafts as many batches as the redstone allows, using one iron per redstone.
     * For 17 redstone, the inventory must gain 68 gears and 47 iron must stay in slot 0. The 64
     * case checks that all 256 gears reach the inventory.
     */
    @GameTest(template = "test_empty")
    public static void shiftAnvilCraftsAllWithBalancedConsumption(GameTestHelper helper) {
        for (int redstone : new int[]{64, 17, 1}) {
            // A fresh player and menu for each count keep gears from earlier rounds out of the
            // countItem total.
            Player player = helper.makeMockPlayer(GameType.SURVIVAL);
            player.experienceLevel = 50;
            AnvilMenu menu = new AnvilMenu(0, player.getInventory());
            menu.getSlot(0).set(new ItemStack(Items.IRON_INGOT, 64));
            menu.getSlot(1).set(new ItemStack(Items.REDSTONE, redstone));

            menu.clicked(2, 0, ContainerInput.QUICK_MOVE, player);

            int gears = player.getInventory().countItem(ModItems.GEAR.get());
            helper.assertTrue(gears == redstone * 4, "Shift craft lost gears: " + gears);
            helper.assertTrue(menu.getSlot(0).getItem().getCount() == 64 - redstone
                    && menu.getSlot(1).getItem().isEmpty(), "Shift craft consumed unequal material counts");
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void fishCookingAndBedTypesLoad(GameTestHelper helper) {
        RecipeManager recipes = helper.getLevel().getServer().getRecipeManager();
        for (String method : new String[]{"furnace", "smoker", "campfire"}) {
            // orElseThrow makes a missing recipe fail the test with an exception before any
            // assertion runs; the cast assumes each of the three ids names a cooking recipe.
            AbstractCookingRecipe cooking = (AbstractCookingRecipe) recipes.byKey(ResourceKey.create(Registries.RECIPE,
                    Identifier.fromNamespaceAndPath("revived_roses", "fish_cooked_from_" + method))).orElseThrow().value();
            SingleRecipeInput input = new SingleRecipeInput(new ItemStack(ModItems.FISH_RAW.get()));
            helper.assertTrue(cooking.matches(input, helper.getLevel())
                    && cooking.assemble(input).is(ModItems.FISH_COOKED.get()), "Classic fish cannot cook in " + method);
        }

        for (Block bed : new Block[]{ModBlocks.BRIGHT_GREEN_BED.get(), ModBlocks.LAVENDER_BED.get(), ModBlocks.ROSE_BED.get(),
                ModBlocks.SKY_BLUE_BED.get(), ModBlocks.SLATE_BLUE_BED.get(), ModBlocks.SPRING_GREEN_BED.get()}) {
            // Every bed is placed at the same position, so each round writes its foot over the
            // previous one.
            BlockPos pos = helper.absolutePos(new BlockPos(3, 2, 3));
            BlockState state = bed.defaultBlockState();
            helper.getLevel().setBlockAndUpdate(pos, state);
            // setBlockAndUpdate sets only the foot block. setPlacedBy, called with a null placer,
            // is what must add the head half one block along FACING, and the assertion checks that
            // half.
            bed.setPlacedBy(helper.getLevel(), pos, state, null, new ItemStack(bed));
            BlockPos head = pos.relative(state.getValue(BedBlock.FACING));
            helper.assertTrue(helper.getLevel().getBlockState(head).is(bed)
                    && helper.getLevel().getBlockState(head).getValue(BedBlock.PART) == BedPart.HEAD,
                    "Native bed did not place both halves");
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void breakingActiveReactorStopsTheProcess(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        BlockPos pos = helper.absolutePos(new BlockPos(1, 2, 1));
        BlockState state = ModBlocks.NETHER_REACTOR_CORE_ACTIVE.get().defaultBlockState();
        level.setBlockAndUpdate(pos, state);
        ReactorBlockEntity reactor = (ReactorBlockEntity) level.getBlockEntity(pos);
        // Starting the reactor first means the later checks show that removal, not a reactor that
        // was never started, leaves started false.
        reactor.start(0);

        // Passing true for drops spawns the item entities searched below. The local reference
        // still points at the block entity after the level has removed it.
        level.destroyBlock(pos, true);
        // Ticking the removed entity by hand checks that it resets instead of advancing its tick
        // counter.
        ReactorBlockEntity.tick(level, pos, state, reactor);

        CompoundTag saved = reactor.saveWithoutMetadata(level.registryAccess());
        // The defaults true and -1 make a missing key fail this check, so the save must hold
        // started false and tick 0 explicitly.
        helper.assertTrue(!saved.getBooleanOr("started", true) && saved.getIntOr("tick", -1) == 0,
                "Removed reactor continued its generation process");
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1.0));
        helper.assertTrue(drops.stream().anyMatch(item -> item.getItem().is(ModItems.NETHER_REACTOR_CORE_ACTIVE.get())),
                "Broken active reactor did not drop its active core");
        helper.succeed();
    }

    /**
     * Each diamond armor plus three rubies must yield the ruby version, take the whole armor
     * stack, use exactly one ruby (3 to 2), and cost ten levels (50 to 40).
     */
    @GameTest(template = "test_empty")
    public static void rubyAnvilArmorRecipesWork(GameTestHelper helper) {
        Item[] inputs = {Items.DIAMOND_HORSE_ARMOR, Items.DIAMOND_NAUTILUS_ARMOR};
        Item[] outputs = {ModItems.RUBY_HORSE_ARMOR.get(), ModItems.RUBY_NAUTILUS_ARMOR.get()};
        for (int i = 0; i < inputs.length; i++) {
            Player player = helper.makeMockPlayer(GameType.SURVIVAL);
            player.experienceLevel = 50;
            AnvilMenu menu = new AnvilMenu(0, player.getInventory());
            menu.getSlot(0).set(new ItemStack(inputs[i]));
            menu.getSlot(1).set(new ItemStack(ModItems.RUBY.get(), 3));
            menu.clicked(2, 0, ContainerInput.PICKUP, player);
            helper.assertTrue(menu.getCarried().is(outputs[i])
                    && menu.getSlot(0).getItem().isEmpty()
                    && menu.getSlot(1).getItem().getCount() == 2
                    && player.experienceLevel == 40, "Ruby armor recipe failed");
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void chairCollisionAndLegacyRoseNamesArePreserved(GameTestHelper helper) {
        BlockState chair = ModBlocks.OAK_CHAIR.get().defaultBlockState();
        VoxelShape collision = chair.getCollisionShape(helper.getLevel(), BlockPos.ZERO);
        // Only one box has to match, because anyMatch is used: it must span y 0 to 0.625 and x
        // 0.125 to 0.875. The chair's other boxes are not checked.
        helper.assertTrue(collision.toAabbs().stream().anyMatch(box -> box.minY == 0.0
                && box.maxY == 0.625 && box.minX == 0.125 && box.maxX == 0.875),
                "Chair lost the stable seat collision from 1.21.1");
        // The id revived_roses:blue_rose must resolve to the cyan rose block here, and to the cyan
        // rose item in the decoded tag below.
        helper.assertTrue(BuiltInRegistries.BLOCK.getValue(
                Identifier.fromNamespaceAndPath("revived_roses", "blue_rose")) == ModBlocks.CYAN_ROSE.get(),
                "Old blue rose registry name no longer resolves");
        // The hand-built tag uses the id and count keys that ItemStack.CODEC reads. parseItem
        // returns EMPTY when decoding fails, and EMPTY fails the is check.
        CompoundTag oldItem = new CompoundTag();
        oldItem.putString("id", "revived_roses:blue_rose");
        oldItem.putInt("count", 3);
        helper.assertTrue(TestIo.parseItem(helper.getLevel().registryAccess(), oldItem).is(
                ModItems.CYAN_ROSE.get()), "Old rose item was mistaken for missing content");
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void nativePlantsAndHoeWork(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        Item[] plants = {ModItems.ROSE.get(), ModItems.CYAN_ROSE.get(), ModItems.CYAN_ROSE_BUSH.get(), ModItems.SMALL_PEONY.get()};
        for (int i = 0; i < plants.length; i++) {
            Compostable compost = new ItemStack(plants[i]).get(DataComponents.COMPOSTABLE);
            // Index 2 is the cyan rose bush, the only plant expected at medium-high. The rose,
            // cyan rose and small peony expect medium.
            ResourceKey<ContextIntProvider> expected = i == 2
                    ? ContextIntProviders.COMPOSTABLE_MEDIUM_HIGH : ContextIntProviders.COMPOSTABLE_MEDIUM;
            helper.assertTrue(compost != null && compost.layers().equals(ResolvableInt.fromKey(expected)),
                    "Flower lost its original composting probability");
        }

        // The flower pot block must map each mod flower to its potted block. Using a stack of two
        // on an empty pot must swap in that potted block and leave one flower in the stack.
        FlowerPotBlock pot = (FlowerPotBlock) Blocks.FLOWER_POT;
        Block[] flowers = {ModBlocks.ROSE.get(), ModBlocks.CYAN_ROSE.get(), ModBlocks.SMALL_PEONY.get()};
        Block[] filled = {ModBlocks.POTTED_ROSE.get(), ModBlocks.POTTED_CYAN_ROSE.get(), ModBlocks.POTTED_SMALL_PEONY.get()};
        BlockPos pos = helper.absolutePos(new BlockPos(3, 2, 3));
        // The hit targets the top face of pos. It is reused by the hoe below, where pos holds
        // dirt.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        for (int i = 0; i < flowers.length; i++) {
            helper.assertTrue(pot.getFullPot(flowers[i]) == filled[i], "Flower pot mapping was not registered");
            // Each round resets stone below and an empty pot at pos, so the previous planting does
            // not carry over.
            level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
            level.setBlockAndUpdate(pos, pot.defaultBlockState());
            ItemStack stack = new ItemStack(flowers[i], 2);
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            pot.defaultBlockState().useItemOn(stack, level, player, InteractionHand.MAIN_HAND, hit);
            helper.assertTrue(level.getBlockState(pos).is(filled[i]) && stack.getCount() == 1,
                    "Planting a flower did not fill the pot or consume one flower");
        }

        // Dirt with air above is the block the hoe should turn into farmland. One use by a
        // survival player must cost exactly one durability point.
        level.setBlockAndUpdate(pos, Blocks.DIRT.defaultBlockState());
        level.setBlockAndUpdate(pos.above(), Blocks.AIR.defaultBlockState());
        ItemStack hoe = new ItemStack(ModItems.RUBY_HOE.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, hoe);
        hoe.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
        helper.assertTrue(level.getBlockState(pos).is(Blocks.FARMLAND) && hoe.getDamageValue() == 1,
                "Ruby hoe did not till dirt with the native block transformer");
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void reactorTemplatesUpgradeWithTheirMaterials(GameTestHelper helper) throws IOException {
        String[] names = {"spire_air", "spire_floor_iron", "spire_floor_netherrack",
                "spire_floor_obs", "spire_netherrack", "spire_obs"};
        for (int i = 0; i < names.length; i++) {
            CompoundTag original;
            // The compressed NBT is read straight from the classpath, not through the structure
            // manager, so this tally reflects the file as stored.
            try (InputStream input = PortGameTests.class.getResourceAsStream(
                    "/data/revived_roses/structure/" + names[i] + ".nbt")) {
                original = NbtIo.readCompressed(Objects.requireNonNull(input), NbtAccounter.unlimitedHeap());
            }
            ListTag palette = original.getListOrEmpty("palette");
            ListTag blocks = original.getListOrEmpty("blocks");
            HashMap<String, Integer> expected = new HashMap<>();
            for (int block = 0; block < blocks.size(); block++) {
                // Each block entry holds a state index into the palette. The palette entry's id,
                // or its Name when id is absent, is tallied once per block position.
                CompoundTag entry = palette.getCompoundOrEmpty(blocks.getCompoundOrEmpty(block).getIntOr("state", -1));
                String id = entry.getStringOr("id", entry.getStringOr("Name", ""));
                expected.merge(id, 1, Integer::sum);
            }
            // The manager's copy is the one the game loads and places. filterBlocks counts the
            // positions of each material, and each count must equal the raw tally: if the file
            // lists 12 netherrack blocks, the loaded template must also hold 12.
            StructureTemplate template = helper.getLevel().getStructureTemplateManager()
                    .get(Identifier.fromNamespaceAndPath("revived_roses", names[i])).orElseThrow();
            // An empty tally would let the loop below pass without checking anything, so it is
            // rejected first.
            helper.assertTrue(!expected.isEmpty(), "Reactor template has no saved blocks: " + names[i]);
            for (Map.Entry<String, Integer> entry : expected.entrySet()) {
                Block material = BuiltInRegistries.BLOCK.getValue(Identifier.parse(entry.getKey()));
                int loaded = template.filterBlocks(BlockPos.ZERO, new StructurePlaceSettings(), material).size();
                helper.assertTrue(loaded == entry.getValue(), "Reactor template changed "
                        + entry.getKey() + " during data upgrade: " + names[i] + " (expected "
                        + entry.getValue() + ", got " + loaded + ")");
            }
        }
        helper.succeed();
    }

    private PortGameTests() {
    }
}
