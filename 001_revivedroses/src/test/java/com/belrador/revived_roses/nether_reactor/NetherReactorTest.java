/*
 * Tests the nether reactor: two game tests run by id, and one direct run. In that run a survival
 * mock player places an active core from a stack of two on a stone floor, and the level is ticked
 * past the reactor's DURATION. The end state must show a spent core, eight hostile pigmen near it,
 * an obsidian floor and one core consumed from the hand.
 */
package com.belrador.revived_roses.nether_reactor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrador.revived_roses.ModBlocks;
import com.belrador.revived_roses.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class NetherReactorTest {
    @BeforeAll
    static void start() {
        Launcher.start(false);
    }

    @ParameterizedTest
    @ValueSource(strings = {"portgametests.breakingactivereactorstopstheprocess", "portgametests.reactortemplatesupgradewiththeirmaterials"})
    void gameTestPasses(String id) {
        String result = GameTestRunner.run(Identifier.fromNamespaceAndPath("revived_roses", id));
        assertNull(result, result);
    }

    @Test
    void aPlayersPlacedActiveCoreRunsItsReactorToTheEnd() {
        ServerLevel level = new ServerLevel();
        BlockPos stone = new BlockPos(0, 63, 0);
        // Clicking the stone's top face places the core in the block above it.
        BlockPos core = stone.above();
        level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
        Player player = new GameTestHelper(level, core).makeMockPlayer(GameType.SURVIVAL);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.NETHER_REACTOR_CORE_ACTIVE.get(), 2));
        player.getItemInHand(InteractionHand.MAIN_HAND).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(stone), Direction.UP, stone, false)));
        // Covers ticks 0 through DURATION inclusive, DURATION + 1 in all; the supplier always
        // reports time left to the level.
        for (int tick = 0; tick <= ReactorBlockEntity.DURATION; tick++) {
            level.tick(() -> true);
        }
        assertTrue(level.getBlockState(core).is(ModBlocks.NETHER_REACTOR_CORE_OFF.get()), "core not spent");
        // AABB(core) is the core's single block; inflating it by 16 gives a 33-block cube centred
        // on the core to count pigmen in.
        assertEquals(8, level.getEntitiesOfClass(HostilePigmanEntity.class, new AABB(core).inflate(16)).size());
        assertTrue(level.getBlockState(stone).is(Blocks.OBSIDIAN), "floor not obsidian");
        // Placing the core took one from the stack of two.
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }
}
