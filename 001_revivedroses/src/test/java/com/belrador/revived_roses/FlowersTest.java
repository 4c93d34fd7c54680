/*
 * Tests the mod's flowers in the game. It covers one named game test, bone meal growing mod plants
 * into two-block bushes, bone meal on grass producing a flower chosen by the level random, and the
 * flower worldgen files being gated on a config-backed condition. The launcher starts once for the
 * whole class. Inline tests go through run, and bone meal is applied through a mock player's item
 * use, as a click on the block's top face.
 */
package com.belrador.revived_roses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class FlowersTest {
    @BeforeAll
    static void start() {
        Launcher.start(false);
    }

    @Test
    void nativePlantsAndHoeWork() {
        String result = GameTestRunner.run(Identifier.fromNamespaceAndPath("revived_roses", "portgametests.nativeplantsandhoework"));
        assertNull(result, result);
    }

    // The empty plants stand two blocks tall and are clicked on their upper half.
    @ParameterizedTest
    @CsvSource({"revived_roses:rose, minecraft:rose_bush", "revived_roses:cyan_rose, revived_roses:cyan_rose_bush",
            "revived_roses:small_peony, minecraft:peony", "revived_roses:empty_rose_bush, minecraft:rose_bush",
            "revived_roses:empty_peony, minecraft:peony"})
    void boneMealGrowsModPlants(String plant, String grown) {
        run(helper -> {
            ServerLevel level = helper.getLevel();
            // absolutePos turns the test-local spot into world coordinates, which the level's
            // block calls need.
            BlockPos pos = helper.absolutePos(new BlockPos(1, 1, 1));
            BlockState state = block(plant).defaultBlockState();
            // Either branch ends in the same check: the grown block must fill pos and pos.above as
            // its lower and upper halves. For example, a rose becomes both halves of
            // minecraft:rose_bush.
            if (state.getBlock() instanceof DoublePlantBlock) {
                level.setBlockAndUpdate(pos, state.setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER));
                level.setBlockAndUpdate(pos.above(), state.setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER));
                boneMeal(helper, pos.above());
            } else {
                level.setBlockAndUpdate(pos, state);
                boneMeal(helper, pos);
            }
            // A single plant that did not grow leaves pos.above as it was, so the upper-half check
            // fails for it as well.
            BlockState lower = level.getBlockState(pos);
            BlockState upper = level.getBlockState(pos.above());
            helper.assertTrue(lower.is(block(grown)) && lower.getValue(DoublePlantBlock.HALF) == DoubleBlockHalf.LOWER
                    && upper.is(block(grown)) && upper.getValue(DoublePlantBlock.HALF) == DoubleBlockHalf.UPPER,
                    plant + " did not grow into both halves of " + grown);
        });
    }

    // The seeded level random draws 0.09, 0.25, 0.42 and 0.51 first: 20% rose, 20% cyan rose, 10% small peony.
    @ParameterizedTest
    @CsvSource({"5000, revived_roses:rose", "7000, revived_roses:cyan_rose", "16000, revived_roses:small_peony", "15000, minecraft:air"})
    void boneMealOnGrassGrowsFlowerByChance(long seed, String flower) {
        run(helper -> {
            BlockPos pos = helper.absolutePos(new BlockPos(1, 1, 1));
            helper.setBlock(new BlockPos(1, 1, 1), Blocks.GRASS_BLOCK);
            // Reseeding just before the bone meal fixes which flower is drawn. Each seed in the
            // list is paired with the block expected above the grass. With 15000, minecraft:air
            // means no flower grows.
            helper.getLevel().getRandom().setSeed(seed);
            boneMeal(helper, pos);
            // Only the block directly above the grass is checked.
            helper.assertTrue(helper.getLevel().getBlockState(pos.above()).is(block(flower)), "Seed " + seed + " did not grow " + flower);
        });
    }

    @Test
    void flowerWorldGenerationConditionFollowsConfig() throws Exception {
        // Each file must carry a neoforge:conditions array, or the chained call throws. The types
        // from all three files are pooled, so the equality below allows no other condition type in
        // any file and needs at least one flowers_enabled.
        Set<String> conditions = new HashSet<>();
        for (String file : new String[] {"worldgen/configured_feature", "worldgen/placed_feature", "neoforge/biome_modifier"}) {
            try (Reader reader = new InputStreamReader(FlowersTest.class.getResourceAsStream("/data/revived_roses/" + file + "/flower_patch.json"))) {
                JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("neoforge:conditions")
                        .forEach(condition -> conditions.add(condition.getAsJsonObject().get("type").getAsString()));
            }
        }
        assertEquals(Set.of("revived_roses:flowers_enabled"), conditions);
        // The condition is decoded through its registered serializer from an empty map, so it
        // takes no fields.
        ICondition condition = NeoForgeRegistries.CONDITION_SERIALIZERS.getValue(Identifier.parse("revived_roses:flowers_enabled"))
                .decode(NbtOps.INSTANCE, Map.of()).getOrThrow();
        // With the config switched off, the condition must reject even though it is given a null
        // context.
        RevivedRosesConfig.ENABLE_FLOWER_WORLD_GENERATION.set(false);
        try {
            assertFalse(condition.test(null));
        } finally {
            // The finally block restores true, so later tests see flowers enabled even if the
            // assertion failed.
            RevivedRosesConfig.ENABLE_FLOWER_WORLD_GENERATION.set(true);
        }
    }

    /**
     * Wraps a lambda as a one-off game test and fails the JUnit test with the runner's message if
     * one comes back.
     */
    private static void run(Consumer<GameTestHelper> test) {
        String result = GameTestRunner.run(helper -> {
            test.accept(helper);
            // succeed runs only after the lambda returns, so an assertion thrown inside it fails
            // the run instead.
            helper.succeed();
        }, 1);
        assertNull(result, result);
    }

    /**
     * A fresh mock survival player holds one bone meal and uses it on pos as a click at the block
     * centre on its top face.
     */
    private static void boneMeal(GameTestHelper helper, BlockPos pos) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE_MEAL));
        player.getItemInHand(InteractionHand.MAIN_HAND).useOn(
                new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
    }

    /**
     * Looks up a block by id string. The ids in the CSV sources above must all be registered.
     */
    private static Block block(String id) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.parse(id));
    }
}
