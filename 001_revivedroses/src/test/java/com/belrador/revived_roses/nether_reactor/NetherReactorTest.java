package com.belrador.revived_roses.nether_reactor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrador.revived_roses.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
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
    void startedReactorRunsToItsEnd() {
        ServerLevel level = new ServerLevel();
        BlockPos core = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(core, ModBlocks.NETHER_REACTOR_CORE_ACTIVE.get().defaultBlockState());
        ((ReactorBlockEntity) level.getBlockEntity(core)).start(0);
        for (int tick = 0; tick < ReactorBlockEntity.DURATION; tick++) {
            level.tick(() -> true);
        }
        assertTrue(level.getBlockState(core.below()).is(Blocks.OBSIDIAN), "floor templates not placed");
        assertTrue(level.getBlockState(core.offset(-8, 2, -8)).is(Blocks.NETHERRACK)
                || level.getBlockState(core.offset(-8, 2, -8)).is(Blocks.OBSIDIAN), "spire template not placed");
        assertFalse(level.getEntitiesOfClass(HostilePigmanEntity.class, new AABB(core).inflate(16)).isEmpty(), "no pigman spawned");
        assertTrue(level.getBlockState(core).is(ModBlocks.NETHER_REACTOR_CORE_OFF.get()), "core not spent");
    }
}
