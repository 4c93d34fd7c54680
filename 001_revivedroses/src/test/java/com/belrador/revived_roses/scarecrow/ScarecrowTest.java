/*
 * Tests the scarecrow: three game tests run by id, and one direct test of where the scarecrow item
 * puts a scarecrow and its saved home. The place helper uses the item on a block as a survival
 * mock player and finds the scarecrow next to it. It then turns the saved spawn_x, spawn_y,
 * spawn_z and spawn_y_exact, plus the live position, into one string, so each placement is
 * compared in a single assertion.
 */
package com.belrador.revived_roses.scarecrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belrador.revived_roses.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class ScarecrowTest {
    @BeforeAll
    static void start() {
        Launcher.start(false);
    }

    @ParameterizedTest
    @ValueSource(strings = {"villagersandtradersneverbecomecropenemies", "matchinghorizontalpositionisnotarrivalunderwater",
            "legacyhomesaveresolvessupportheight"})
    void gameTestPasses(String test) {
        String result = GameTestRunner.run(Identifier.fromNamespaceAndPath("revived_roses", "scarecrowgametests." + test));
        assertNull(result, result);
    }

    @Test
    void itemPlacesAScarecrowHomeOnTheClickedBlockOrUnderACrop() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(3, 64, 5);
        level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        // On a full stone block at y 64 the home is the stone itself. The scarecrow stands centred
        // at x + 0.5, z + 0.5 on the stone's top at y 65.0, and the exact home height is that same
        // top.
        assertEquals(pos + " (3.5, 65.0, 5.5) 65.0", place(level, pos));
        // A crop has no collision: the scarecrow stands on the farmland under it, not at an infinite depth.
        BlockPos farmland = new BlockPos(9, 64, 5);
        level.setBlockAndUpdate(farmland, Blocks.FARMLAND.defaultBlockState());
        level.setBlockAndUpdate(farmland.above(), Blocks.WHEAT.defaultBlockState());
        // The expected height comes from the farmland's own collision shape, since farmland is
        // lower than a full block. The wheat is clicked, but the home must be the farmland.
        double top = farmland.getY() + level.getBlockState(farmland).getCollisionShape(level, farmland).max(Direction.Axis.Y);
        assertEquals(farmland + " (9.5, " + top + ", 5.5) " + top, place(level, farmland.above()));
    }

    private static String place(ServerLevel level, BlockPos pos) {
        Player player = new GameTestHelper(level, pos).makeMockPlayer(GameType.SURVIVAL);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SCARECROW.get()));
        player.getItemInHand(InteractionHand.MAIN_HAND).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
        // The box reaches one block around pos, so on the second call the scarecrow standing at x
        // 3.5 is out of range; getLast takes the last match found.
        ScarecrowEntity scarecrow = level.getEntitiesOfClass(ScarecrowEntity.class, new AABB(pos).inflate(1.0D)).getLast();
        // DISCARDING drops any problem reported while writing; the registry access gives the
        // output registry-aware encoding.
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, level.registryAccess());
        scarecrow.addAdditionalSaveData(output);
        CompoundTag saved = output.buildResult();
        // A key the save lacks reads as 0 (or 0.0), so a missing home shows as zeros in the string
        // instead of throwing.
        return new BlockPos(saved.getIntOr("spawn_x", 0), saved.getIntOr("spawn_y", 0), saved.getIntOr("spawn_z", 0))
                + " " + scarecrow.position() + " " + saved.getDoubleOr("spawn_y_exact", 0.0);
    }
}
