/*
 * Game tests for the scarecrow entity. Each test lays out terrain, places a scarecrow through
 * create, and then checks one of three things: how it treats villagers, traders and zombies, how
 * it walks or swims back to a home block, or how its exact home height is saved and reloaded.
 * Positions are written relative to the test structure and are converted with the helper's
 * absolute calls. Tests that need movement poll assertHome through succeedWhen until it passes or
 * the timeout ends. Single-tick checks turn AI off and call tick() directly.
 */
package com.belrador.revived_roses.scarecrow;

import com.belrador.revived_roses.registry.ModEntities;
import com.belrador.revived_roses.testing.GameTest;
import com.belrador.revived_roses.testing.TestIo;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public final class ScarecrowGameTests {
    @GameTest(template = "scarecrow_test_arena", timeoutTicks = 80)
    public static void villagersAndTradersNeverBecomeCropEnemies(GameTestHelper helper) {
        terrain(helper, false);
        // Farmland replaces the stone at (9,1,7), so the villager placed above it stands on
        // farmland.
        helper.setBlock(9, 1, 7, Blocks.FARMLAND);
        ScarecrowEntity scarecrow = create(helper, new BlockPos(7, 1, 7), 2.0, new Vec3(7.5, 2.0, 7.5));
        Villager villager = EntityTypes.VILLAGER.create(helper.getLevel(), EntitySpawnReason.TRIGGERED);
        WanderingTrader trader = EntityTypes.WANDERING_TRADER.create(helper.getLevel(), EntitySpawnReason.TRIGGERED);
        villager.snapTo(helper.absoluteVec(new Vec3(9.5, 2.0, 7.5)));
        trader.snapTo(helper.absoluteVec(new Vec3(9.5, 2.0, 8.5)));
        // With AI off, the villager and trader stay where they were placed for the whole 40-tick
        // wait.
        villager.setNoAi(true);
        trader.setNoAi(true);
        helper.getLevel().addFreshEntity(villager);
        helper.getLevel().addFreshEntity(trader);
        // Both canAttack and doHurtTarget are checked, so a protected mob must be neither accepted
        // as a target nor damaged by a direct hit.
        helper.assertTrue(
                !scarecrow.canAttack(villager) && !scarecrow.canAttack(trader),
                "Villagers were accepted as enemies");
        helper.assertTrue(
                !scarecrow.doHurtTarget(helper.getLevel(), villager)
                        && !scarecrow.doHurtTarget(helper.getLevel(), trader),
                "Scarecrow hurt a protected villager");
        // A freshly created zombie, never added to the level, confirms that the filter does not
        // also reject hostile mobs.
        helper.assertTrue(
                scarecrow.canAttack(EntityTypes.ZOMBIE.create(helper.getLevel(), EntitySpawnReason.TRIGGERED)),
                "Hostile mobs became protected");
        // Forcing a villager target checks that the scarecrow drops it on its own within the 40
        // ticks.
        scarecrow.setTarget(villager);
        helper.runAfterDelay(40, () -> {
            helper.assertTrue(scarecrow.getTarget() == null, "Scarecrow kept a villager target");
            helper.assertTrue(
                    villager.getHealth() == villager.getMaxHealth()
                            && trader.getHealth() == trader.getMaxHealth(),
                    "Villager stepping on farmland took damage");
            helper.succeed();
        });
    }

    @GameTest(template = "scarecrow_test_arena", timeoutTicks = 240)
    public static void returnHomeClimbsOneBlock(GameTestHelper helper) {
        terrain(helper, false);
        // Home is on the stone bank, whose top is at y 2.0. The start is on the dry basin floor at
        // y 1.0, so reaching home needs a one-block climb.
        BlockPos home = new BlockPos(10, 1, 7);
        ScarecrowEntity scarecrow = create(helper, home, 2.0, new Vec3(3.5, 1.0, 7.5));
        helper.succeedWhen(() -> assertHome(helper, scarecrow, home, 2.0));
    }

    @GameTest(template = "scarecrow_test_arena", timeoutTicks = 280)
    public static void returnHomeSwimsOutOntoBank(GameTestHelper helper) {
        terrain(helper, true);
        BlockPos home = new BlockPos(10, 1, 7);
        // A start height of 1.05 puts the scarecrow in the water, just above the basin floor.
        ScarecrowEntity scarecrow = create(helper, home, 2.0, new Vec3(3.5, 1.05, 7.5));
        helper.succeedWhen(() -> assertHome(helper, scarecrow, home, 2.0));
    }

    @GameTest(template = "scarecrow_test_arena", timeoutTicks = 280)
    public static void chaseFromWaterThenReturnHome(GameTestHelper helper) {
        terrain(helper, true);
        BlockPos home = new BlockPos(10, 1, 7);
        ScarecrowEntity scarecrow = create(helper, home, 2.0, new Vec3(3.5, 1.05, 7.5));
        Zombie enemy = EntityTypes.ZOMBIE.create(helper.getLevel(), EntitySpawnReason.TRIGGERED);
        enemy.snapTo(helper.absoluteVec(new Vec3(8.5, 2.0, 7.5)));
        enemy.setNoAi(true);
        // With no AI and invulnerability, the zombie stays alive and still on the bank, so the
        // chase only ends when the test discards it.
        enemy.setPermanentlyInvulnerable(true);
        helper.getLevel().addFreshEntity(enemy);
        scarecrow.setTarget(enemy);
        // A failed assertion makes succeedWhen retry on the next tick. Once the chase check
        // passes, discard() makes isAlive false, so later polls only wait for the return home.
        helper.succeedWhen(() -> {
            if (enemy.isAlive()) {
                // Column 6 is the first bank column, so passing its centre (x + 0.5) means the
                // scarecrow has climbed out of the basin.
                helper.assertTrue(
                        !scarecrow.isInWater() && scarecrow.onGround()
                                && scarecrow.getX() >= helper.absolutePos(new BlockPos(6, 1, 7)).getX() + 0.5,
                        "Scarecrow could not reach the bank while chasing: " + scarecrow.position()
                );
                enemy.discard();
            }
            assertHome(helper, scarecrow, home, 2.0);
        });
    }

    @GameTest(template = "scarecrow_test_arena")
    public static void matchingHorizontalPositionIsNotArrivalUnderwater(GameTestHelper helper) {
        terrain(helper, true);
        // Home is directly above the start column, at height 5.0 against 1.05, so the horizontal
        // position already matches while the height does not.
        BlockPos home = new BlockPos(3, 4, 7);
        ScarecrowEntity scarecrow = create(helper, home, 5.0, new Vec3(3.5, 1.05, 7.5));
        // With AI off, goals and navigation do not move it, so the single tick only runs the
        // entity's own update.
        scarecrow.setNoAi(true);
        scarecrow.tick();
        helper.assertTrue(scarecrow.isAngry(), "Scarecrow stopped returning while below its home");
        helper.assertTrue(
                scarecrow.getY() < helper.absolutePos(home).getY(),
                "Scarecrow teleported vertically instead of climbing"
        );
        helper.succeed();
    }

    @GameTest(template = "scarecrow_test_arena", timeoutTicks = 280)
    public static void exactSlabHomeHeightSurvivesSaveAndReload(GameTestHelper helper) {
        terrain(helper, false);
        BlockPos home = new BlockPos(10, 2, 7);
        // A bottom stone slab on the home block puts the standing height half a block above the
        // block's y, which matches height 2.5.
        helper.setBlock(home, Blocks.STONE_SLAB);
        ScarecrowEntity scarecrow = create(helper, home, 2.5, new Vec3(3.5, 1.0, 7.5));
        CompoundTag saved = new CompoundTag();
        TestIo.save(scarecrow::addAdditionalSaveData, saved, helper);
        // Example: with the structure origin at y 64, home is at absolute y 66 and the placement
        // height is 64 + 2.5 = 66.5, which must equal 66 + 0.5.
        helper.assertTrue(
                saved.getDoubleOr("spawn_y_exact", 0.0) == helper.absolutePos(home).getY() + 0.5,
                "Exact placement height was not saved"
        );
        // Loading the same tag back into the live entity must keep that height for the return home
        // that follows.
        TestIo.load(scarecrow::readAdditionalSaveData, saved, helper);
        helper.succeedWhen(() -> assertHome(helper, scarecrow, home, 2.5));
    }

    @GameTest(template = "scarecrow_test_arena")
    public static void legacyHomeSaveResolvesSupportHeight(GameTestHelper helper) {
        terrain(helper, false);
        BlockPos home = new BlockPos(10, 2, 7);
        helper.setBlock(home, Blocks.STONE_SLAB);
        // This scarecrow starts already standing on the slab at its home.
        ScarecrowEntity scarecrow = create(helper, home, 2.5, new Vec3(10.5, 2.5, 7.5));
        CompoundTag saved = new CompoundTag();
        TestIo.save(scarecrow::addAdditionalSaveData, saved, helper);
        // Simulate a save written before the exact height was stored
        saved.remove("spawn_y_exact");
        TestIo.load(scarecrow::readAdditionalSaveData, saved, helper);
        // AI off and forced ground contact keep it on the slab for the one tick, after which the
        // save must again carry the slab-top height.
        scarecrow.setNoAi(true);
        scarecrow.setOnGround(true);
        scarecrow.tick();
        CompoundTag upgraded = new CompoundTag();
        TestIo.save(scarecrow::addAdditionalSaveData, upgraded, helper);
        helper.assertTrue(
                upgraded.getDoubleOr("spawn_y_exact", 0.0) == helper.absolutePos(home).getY() + 0.5,
                "Legacy home ignored slab height"
        );
        helper.succeed();
    }

    /**
     * Home and start are relative to the structure. Height is a relative y, shifted by the
     * origin's absolute y before initializePlacement gets it; for example, origin y 64 with height
     * 2.0 gives 66.0. The entity is snapped to start before it is added, so it enters the level
     * already at that spot.
     */
    private static ScarecrowEntity create(GameTestHelper helper, BlockPos home, double height, Vec3 start) {
        ScarecrowEntity scarecrow = ModEntities.SCARECROW.get().create(
                helper.getLevel(), EntitySpawnReason.TRIGGERED
        );
        double absoluteHeight = helper.absolutePos(BlockPos.ZERO).getY() + height;
        scarecrow.initializePlacement(null, helper.absolutePos(home), absoluteHeight, 30.0f);
        scarecrow.snapTo(helper.absoluteVec(start));
        helper.getLevel().addFreshEntity(scarecrow);
        return scarecrow;
    }

    /**
     * Passes only when the scarecrow is grounded, out of water and no longer angry, and within
     * about 0.245 blocks (squared distance below 0.06) of the home block's centre at the given
     * height. The failure message dumps navigation and movement state for diagnosis.
     */
    private static void assertHome(
            GameTestHelper helper,
            ScarecrowEntity scarecrow,
            BlockPos home,
            double height
    ) {
        Vec3 expected = helper.absoluteVec(new Vec3(home.getX() + 0.5, height, home.getZ() + 0.5));
        helper.assertTrue(
                scarecrow.position().distanceToSqr(expected) < 0.06
                        && scarecrow.onGround()
                        && !scarecrow.isInWater()
                        && !scarecrow.isAngry(),
                "Scarecrow did not return to its standing position: "
                        + scarecrow.position()
                        + ", wanted " + expected
                        + ", path=" + scarecrow.getNavigation().getPath()
                        + ", done=" + scarecrow.getNavigation().isDone()
                        + ", ground=" + scarecrow.onGround()
                        + ", water=" + scarecrow.isInWater()
                        + ", speed=" + scarecrow.getSpeed()
                        + ", velocity=" + scarecrow.getDeltaMovement()
                        + ", moving=" + scarecrow.getMoveControl().hasWanted()
        );
    }

    // Stone floor with a walled basin (air or water) for x < 6, and stone ground elsewhere
    private static void terrain(GameTestHelper helper, boolean water) {
        // The open interior, x 1 to 5 and z 1 to 14 at y 1, has stone at y 0 below it, so the
        // basin is one block deep and the bank top is at y 2.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                helper.setBlock(x, 0, z, Blocks.STONE);
                helper.setBlock(
                        x,
                        1,
                        z,
                        x >= 6 || x == 0 || z == 0 || z == 15 ? Blocks.STONE
                                : water ? Blocks.WATER : Blocks.AIR
                );
            }
        }
    }

    private ScarecrowGameTests() {
    }
}
