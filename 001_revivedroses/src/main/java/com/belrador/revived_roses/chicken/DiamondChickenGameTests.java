/*
 * Game tests for the diamond chicken and its spawn replacement, each on an empty template and each
 * ending with succeed once its assertions pass. They cover stats, breeding and the spawn egg, the
 * egg-to-mineral swap, which damage arms the fuse, countdown, save and sync, and a single
 * explosion under both mobGriefing values. They also drive DiamondChickenSpawns through
 * shouldReplace and onFinalizeSpawn, whose second argument supplies the roll, so tests can force
 * or forbid a roll. The helpers at the end build unplaced chickens and finalize events.
 */
package com.belrador.revived_roses.chicken;

import com.belrador.revived_roses.ModItems;
import com.belrador.revived_roses.registry.ModEntities;
import com.belrador.revived_roses.testing.GameTest;
import com.belrador.revived_roses.testing.TestIo;

import java.util.function.Consumer;

import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public final class DiamondChickenGameTests {
	private DiamondChickenGameTests() {
	}

	@GameTest(template = "test_empty")
	public static void attributesEggAndOffspring(GameTestHelper helper) {
		final DiamondChickenEntity chicken = chicken(helper);
		helper.assertTrue(chicken.getMaxHealth() == 8.0F && chicken.getHealth() == 8.0F, "Diamond chicken must have four full hearts");
		helper.assertTrue(chicken.getFuse() == -1, "Fresh chicken is armed");
		// The expected laying timer range, 6000 up to 11999 ticks, is the one the vanilla chicken
		// picks.
		helper.assertTrue(chicken.eggTime >= 6000 && chicken.eggTime < 12000, "Wrong initial laying interval");
		helper.assertTrue(chicken.isFood(new ItemStack(Items.WHEAT_SEEDS)), "Inherited chicken food lost");
		// Using the chicken as its own partner is enough, because getBreedOffspring ignores the
		// partner.
		final DiamondChickenEntity offspring = chicken.getBreedOffspring(helper.getLevel(), chicken);
		helper.assertTrue(offspring != null && offspring.getType() == ModEntities.DIAMOND_CHICKEN.get(), "Breeding returned a vanilla chicken");
		final net.minecraft.world.item.Item egg = ModItems.DIAMOND_CHICKEN_SPAWN_EGG.get();
		helper.assertTrue(egg instanceof SpawnEggItem, "Spawn egg must use SpawnEggItem");
		helper.assertTrue(SpawnEggItem.getType(new ItemStack(egg)) == ModEntities.DIAMOND_CHICKEN.get(), "Spawn egg has wrong entity type");
		helper.succeed();
	}


	@GameTest(template = "test_empty")
	public static void layingReplacesOnlyEggsOnce(GameTestHelper helper) {
		final DiamondChickenEntity chicken = chicken(helper);
		final java.util.List<ItemEntity> drops = new java.util.ArrayList<>();
		// captureDrops collects spawned item entities into this list so they can be counted;
		// passing null at the end stops the capture.
		chicken.captureDrops(drops);
		// Seeding the chicken's random and a fresh source with the same seed lets the test predict
		// each 50/50 choice, provided one boolean is drawn per egg stack.
		chicken.getRandom().setSeed(1234L);
		final net.minecraft.util.RandomSource expected = net.minecraft.util.RandomSource.create(1234L);
		for (int i = 0; i < 64; ++i) {
			final ItemStack input = new ItemStack(Items.EGG, 3);
			final ItemEntity drop = chicken.spawnAtLocation(helper.getLevel(), input, 0.5F);
			helper.assertTrue(drop != null && drop.getItem().is(expected.nextBoolean() ? Items.DIAMOND : Items.LAPIS_LAZULI), "Egg replacement did not use the 50/50 random choice");
			// The input must still be three eggs, which shows that the mineral is a new stack
			// rather than a changed one.
			helper.assertTrue(drop.getItem().getCount() == 3 && input.is(Items.EGG) && input.getCount() == 3, "Replacement changed the input stack or lost its count");
			// The 0.5 offset passed in must appear as the drop's height above the chicken.
			helper.assertTrue(drop.getY() == chicken.getY() + 0.5, "Drop offset lost");
		}
		// 64 calls must capture exactly 64 drops, so a replaced stack never spawns both the egg
		// and the mineral.
		helper.assertTrue(drops.size() == 64, "Egg replacement duplicated drops");
		final ItemEntity feather = chicken.spawnAtLocation(helper.getLevel(), new ItemStack(Items.FEATHER, 2), 0.0F);
		helper.assertTrue(feather != null && feather.getItem().is(Items.FEATHER) && feather.getItem().getCount() == 2, "Non-egg drops changed");
		drops.clear();
		// A timer of 1 makes the next aiStep lay; the single drop must be a mineral, and the timer
		// must reset into the normal range.
		chicken.eggTime = 1;
		chicken.aiStep();
		helper.assertTrue(drops.size() == 1 && !drops.get(0).getItem().is(Items.EGG), "Laying must produce one mineral, no egg");
		helper.assertTrue(chicken.eggTime >= 6000 && chicken.eggTime < 12000, "Inherited timer did not reset");
		// A second aiStep right after laying must add nothing, showing that laying fires once per
		// timer cycle.
		chicken.aiStep();
		helper.assertTrue(drops.size() == 1, "Laying duplicated on the next tick");
		// Babies and chicken jockeys must not lay even when the timer is due.
		chicken.setBaby(true);
		chicken.eggTime = 1;
		chicken.aiStep();
		helper.assertTrue(drops.size() == 1, "Baby laid a mineral");
		chicken.setBaby(false);
		chicken.setChickenJockey(true);
		chicken.aiStep();
		helper.assertTrue(drops.size() == 1, "Jockey laid a mineral");
		chicken.captureDrops(null);
		helper.succeed();
	}

	@GameTest(template = "test_empty")
	public static void damageCausesAndFusePersistence(GameTestHelper helper) {
		final net.minecraft.server.level.ServerLevel level = helper.getLevel();
		// The zombie is only a living source for mob and arrow damage; it is never added to the
		// level.
		final net.minecraft.world.entity.monster.zombie.Zombie attacker = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
		helper.assertTrue(attacker != null, "Could not create attacker");
		DiamondChickenEntity chicken = chicken(helper);
		// Generic, fire and fall damage have no living source entity, so none of them may arm the
		// fuse.
		chicken.hurtServer(level, level.damageSources().generic(), 1.0F);
		helper.assertTrue(chicken.getFuse() == -1, "Environmental damage primed chicken");
		DiamondChickenEntity fire = chicken(helper);
		fire.hurtServer(level, level.damageSources().inFire(), 1.0F);
		helper.assertTrue(fire.getFuse() == -1, "Fire primed chicken");
		DiamondChickenEntity falling = chicken(helper);
		// Fall damage must be ignored as it is for a vanilla chicken, so health stays at 8.
		falling.causeFallDamage(20.0, 1.0F, level.damageSources().fall());
		helper.assertTrue(falling.getFuse() == -1, "Fall primed chicken");
		helper.assertTrue(falling.getHealth() == 8.0F, "Diamond chicken lost vanilla chicken fall immunity");
		DiamondChickenEntity invulnerable = chicken(helper);
		invulnerable.setPermanentlyInvulnerable(true);
		// An invulnerable chicken rejects the hit, so hurtServer returns false and the accepted
		// check keeps the fuse at -1.
		helper.assertTrue(!invulnerable.hurtServer(level, level.damageSources().mobAttack(attacker), 1.0F) && invulnerable.getFuse() == -1, "Rejected attack primed chicken");
		DiamondChickenEntity lethal = chicken(helper);
		// 100 damage kills an 8-health chicken, so the isAlive check keeps the fuse at -1.
		lethal.hurtServer(level, level.damageSources().mobAttack(attacker), 100.0F);
		helper.assertTrue(!lethal.isAlive() && lethal.getFuse() == -1, "Lethal attack armed a dead chicken");
		DiamondChickenEntity armed = chicken(helper);
		helper.assertTrue(armed.hurtServer(level, level.damageSources().mobAttack(attacker), 1.0F) && armed.getFuse() == DiamondChickenEntity.FUSE_TICKS, "Accepted living attacker did not start a 30-tick fuse");
		armed.tick();
		helper.assertTrue(armed.getFuse() == 29, "Fuse did not count down");
		// Clearing the hurt cooldown lets the second hit be accepted, so the fuse staying at 29
		// comes from the getFuse() < 0 check, not from the cooldown.
		armed.setInvulnerableTime(0);
		armed.hurtServer(level, level.damageSources().mobAttack(attacker), 1.0F);
		helper.assertTrue(armed.getFuse() == 29, "Repeat attack reset fuse");
		// Round-trips the chicken through a CompoundTag to check that both the fuse and the
		// inherited egg timer survive saving.
		final CompoundTag saved = new CompoundTag();
		TestIo.save(armed::addAdditionalSaveData, saved, helper);
		DiamondChickenEntity loaded = chicken(helper);
		TestIo.load(loaded::readAdditionalSaveData, saved, helper);
		helper.assertTrue(loaded.getFuse() == 29 && loaded.eggTime == armed.eggTime, "Reload lost fuse or laying timer");
		DiamondChickenEntity synced = chicken(helper);
		// Only non-default synced values are copied, so the fuse arrives only if it is registered
		// synched data.
		synced.getEntityData().assignValues(armed.getEntityData().getNonDefaultValues());
		helper.assertTrue(synced.getFuse() == 29, "Fuse was not included in synchronized entity data");
		DiamondChickenEntity legacy = chicken(helper);
		// An empty tag stands for data saved without the fuse key, which must load as -1.
		TestIo.load(legacy::readAdditionalSaveData, new CompoundTag(), helper);
		helper.assertTrue(legacy.getFuse() == -1, "Missing fuse tag armed chicken");
		DiamondChickenEntity shot = chicken(helper);
		// The zombie owns the arrow, so the damage's source entity is living and the fuse arms.
		shot.hurtServer(level, level.damageSources().arrow(new net.minecraft.world.entity.projectile.arrow.Arrow(EntityTypes.ARROW, level), attacker), 1.0F);
		helper.assertTrue(shot.getFuse() == DiamondChickenEntity.FUSE_TICKS, "Living projectile shooter did not prime chicken");
		helper.succeed();
	}

	@GameTest(template = "test_empty")
	public static void fuseExplodesOnceAndHonorsMobGriefing(GameTestHelper helper) {
		final net.minecraft.server.level.ServerLevel level = helper.getLevel();
		final net.minecraft.world.level.gamerules.GameRules rule = level.getGameRules();
		// The old mobGriefing value is restored in the outer finally, so the rule is left as it
		// was found even if an assertion fails.
		final boolean previous = rule.get(net.minecraft.world.level.gamerules.GameRules.MOB_GRIEFING);
		try {
			for (boolean griefing : new boolean[] { false, true }) {
				rule.set(net.minecraft.world.level.gamerules.GameRules.MOB_GRIEFING, griefing, level.getServer());
				final DiamondChickenEntity chicken = chicken(helper);
				final net.minecraft.world.entity.monster.zombie.Zombie attacker = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
				final java.util.concurrent.atomic.AtomicInteger explosions = new java.util.concurrent.atomic.AtomicInteger();
				// Counts only explosions whose direct source is this chicken and checks that block
				// interaction is KEEP exactly when griefing is off. It then cancels the event so
				// the explosion does not go ahead.
				final Consumer<ExplosionEvent.Start> listener = event -> {
					if (event.getExplosion().getDirectSourceEntity() == chicken) {
						explosions.incrementAndGet();
						helper.assertTrue((event.getExplosion().getBlockInteraction() != net.minecraft.world.level.Explosion.BlockInteraction.KEEP) == griefing, "Explosion ignored mobGriefing");
						event.setCanceled(true);
					}
				};
				NeoForge.EVENT_BUS.addListener(listener);
				try {
					chicken.hurtServer(level, level.damageSources().mobAttack(attacker), 1.0F);
					// The arming hit sets 30, and 29 ticks bring it to 1 with no explosion; the
					// next tick reaches 0 and explodes.
					for (int tick = 1; tick < DiamondChickenEntity.FUSE_TICKS; ++tick) {
						chicken.tick();
					}
					helper.assertTrue(explosions.get() == 0 && chicken.getFuse() == 1, "Explosion occurred before 30 ticks");
					chicken.tick();
					helper.assertTrue(explosions.get() == 1 && chicken.isRemoved(), "Fuse did not explode and remove chicken");
					// A further tick on the removed chicken must not start a second explosion.
					chicken.tick();
					helper.assertTrue(explosions.get() == 1, "Chicken exploded twice");
				} finally {
					// Unregistering in finally keeps a failed assertion from leaving the listener
					// on the global event bus.
					NeoForge.EVENT_BUS.unregister(listener);
				}
			}
		} finally {
			rule.set(net.minecraft.world.level.gamerules.GameRules.MOB_GRIEFING, previous, level.getServer());
		}
		helper.succeed();
	}

	@GameTest(template = "test_empty")
	public static void naturalReplacementBoundariesAndExcludedReasons(GameTestHelper helper) {
		int hits = 0;
		// Of the rolls 0 to 99, exactly 7 must replace a natural vanilla chicken; the next check
		// pins those to 0 through 6.
		for (int roll = 0; roll < 100; ++roll) if (DiamondChickenSpawns.shouldReplace(EntityTypes.CHICKEN, EntitySpawnReason.NATURAL, roll)) ++hits;
		helper.assertTrue(hits == 7, "Replacement probability is not exactly 7 out of 100");
		// Roll 6 is the last value that replaces and roll 7 the first that fails; chunk generation
		// is checked as a second replacing reason.
		helper.assertTrue(DiamondChickenSpawns.shouldReplace(EntityTypes.CHICKEN, EntitySpawnReason.CHUNK_GENERATION, 6) && !DiamondChickenSpawns.shouldReplace(EntityTypes.CHICKEN, EntitySpawnReason.NATURAL, 7), "Wrong roll boundaries");
		// A diamond chicken must not be replaced, even on roll 0, so replacements cannot chain.
		helper.assertTrue(!DiamondChickenSpawns.shouldReplace(ModEntities.DIAMOND_CHICKEN.get(), EntitySpawnReason.NATURAL, 0), "Custom chickens can be replaced recursively");
		// Every other spawn reason must leave the spawn alone, and its roll supplier throws, so
		// even consulting the roll fails the test.
		for (EntitySpawnReason reason : EntitySpawnReason.values()) {
			if (reason != EntitySpawnReason.NATURAL && reason != EntitySpawnReason.CHUNK_GENERATION) {
				final FinalizeSpawnEvent event = event(helper, EntityTypes.CHICKEN.create(helper.getLevel(), EntitySpawnReason.TRIGGERED), reason, helper.getLevel());
				DiamondChickenSpawns.onFinalizeSpawn(event, () -> { throw new AssertionError("Excluded reason rolled: " + reason); });
				helper.assertTrue(!event.isSpawnCancelled(), "Excluded spawn reason replaced: " + reason);
			}
		}
		helper.succeed();
	}


	@GameTest(template = "test_empty")
	public static void replacementUsesAccessorAndCancelsOnlyAfterSuccess(GameTestHelper helper) {
		for (EntitySpawnReason reason : new EntitySpawnReason[] { EntitySpawnReason.NATURAL, EntitySpawnReason.CHUNK_GENERATION }) {
			for (boolean accepted : new boolean[] { false, true }) {
				final java.util.List<Entity> additions = new java.util.ArrayList<>();
				// The reflective proxy passes every call through to the test level except
				// addFreshEntity. That call is recorded and answered with the accepted flag, which
				// simulates both a successful and a refused addition.
				final net.minecraft.world.level.ServerLevelAccessor accessor = (net.minecraft.world.level.ServerLevelAccessor) java.lang.reflect.Proxy.newProxyInstance(net.minecraft.world.level.ServerLevelAccessor.class.getClassLoader(), new Class<?>[] { net.minecraft.world.level.ServerLevelAccessor.class }, (proxy, method, args) -> {
					if (method.getName().equals("addFreshEntity")) {
						additions.add((Entity) args[0]);
						return accepted;
					}
					return method.invoke(helper.getLevel(), args);
				});
				final net.minecraft.world.entity.animal.chicken.Chicken vanilla = EntityTypes.CHICKEN.create(helper.getLevel(), EntitySpawnReason.TRIGGERED);
				// A fixed position and a yaw of 45 let the test check that the replacement copies
				// both.
				vanilla.snapTo(helper.absolutePos(new net.minecraft.core.BlockPos(1, 2, 1)), 45.0F, 10.0F);
				final FinalizeSpawnEvent event = event(helper, vanilla, reason, accessor);
				// A group of size 0 is attached to detect whether the replacement changes the
				// original flock data.
				final net.minecraft.world.entity.AgeableMob.AgeableMobGroupData group = new net.minecraft.world.entity.AgeableMob.AgeableMobGroupData(false);
				event.setSpawnData(group);
				final java.util.concurrent.atomic.AtomicInteger rolls = new java.util.concurrent.atomic.AtomicInteger();
				// The supplier returns 6, a replacing roll, and counts its calls so the test can
				// require exactly one roll.
				DiamondChickenSpawns.onFinalizeSpawn(event, () -> { rolls.incrementAndGet(); return 6; });
				helper.assertTrue(rolls.get() == 1 && additions.size() == 1, "Replacement rolled or added more than once");
				final Entity replacement = additions.get(0);
				helper.assertTrue(replacement.getType() == ModEntities.DIAMOND_CHICKEN.get() && replacement.position().equals(vanilla.position()) && replacement.getYRot() == 45.0F, "Replacement lost type, position or rotation");
				// The vanilla spawn may be suppressed only when the accessor accepted the
				// replacement, and the finalize event itself must stay uncanceled.
				helper.assertTrue(event.isSpawnCancelled() == accepted && !event.isCanceled(), "Original suppressed before accepted addition, or finalize event canceled");
				helper.assertTrue(group.getGroupSize() == 0, "Replacement mutated original flock data");
				// Finalizing the vanilla chicken afterwards is expected to raise the group size
				// from 0 to 1, showing the replacement did not count toward it.
				vanilla.finalizeSpawn(accessor, event.getDifficulty(), reason, group);
				helper.assertTrue(group.getGroupSize() == 1, "Original flock did not finalize exactly once");
			}
		}
		helper.succeed();
	}

	@GameTest(template = "test_empty")
	public static void canceledAndJockeySpawnsNeverRoll(GameTestHelper helper) {
		// Covers four ineligible cases: a canceled event, an already suppressed spawn, the jockey
		// flag, and a chicken carrying a rider. None of them may consult the roll.
		for (int state = 0; state < 4; ++state) {
			final net.minecraft.world.entity.animal.chicken.Chicken vanilla = EntityTypes.CHICKEN.create(helper.getLevel(), EntitySpawnReason.TRIGGERED);
			final FinalizeSpawnEvent event = event(helper, vanilla, EntitySpawnReason.NATURAL, helper.getLevel());
			if (state == 0) event.setCanceled(true);
			if (state == 1) event.setSpawnCancelled(true);
			if (state == 2) vanilla.setChickenJockey(true);
			if (state == 3) EntityTypes.ZOMBIE.create(helper.getLevel(), EntitySpawnReason.TRIGGERED).startRiding(vanilla, true, true);
			DiamondChickenSpawns.onFinalizeSpawn(event, () -> { throw new AssertionError("Ineligible spawn rolled"); });
			// Only state 1 set spawnCancelled itself, so the handler must leave that flag exactly
			// as it found it.
			helper.assertTrue(event.isSpawnCancelled() == (state == 1), "Ineligible spawn cancellation changed");
		}
		final FinalizeSpawnEvent missed = event(helper, EntityTypes.CHICKEN.create(helper.getLevel(), EntitySpawnReason.TRIGGERED), EntitySpawnReason.NATURAL, helper.getLevel());
		// 7 is the first failing roll, so the vanilla chicken must still spawn.
		DiamondChickenSpawns.onFinalizeSpawn(missed, () -> 7);
		helper.assertTrue(!missed.isSpawnCancelled(), "Failed probability roll suppressed vanilla chicken");
		helper.succeed();
	}

	/**
	 * Places the chicken at relative (1, 2, 1) without adding it to the level, so the tests call
	 * hurt, tick and aiStep by hand.
	 */
	private static DiamondChickenEntity chicken(GameTestHelper helper) {
		final DiamondChickenEntity chicken = ModEntities.DIAMOND_CHICKEN.get().create(helper.getLevel(), EntitySpawnReason.TRIGGERED);
		helper.assertTrue(chicken != null, "Diamond chicken entity type failed to create");
		chicken.snapTo(helper.absolutePos(new net.minecraft.core.BlockPos(1, 2, 1)), 0.0F, 0.0F);
		return chicken;
	}

	/**
	 * Builds the event at the mob's position, using the difficulty there and the given accessor,
	 * which the proxy test replaces with its own.
	 */
	private static FinalizeSpawnEvent event(GameTestHelper helper, net.minecraft.world.entity.Mob mob, EntitySpawnReason reason, net.minecraft.world.level.ServerLevelAccessor accessor) {
		return new FinalizeSpawnEvent(mob, accessor, mob.getX(), mob.getY(), mob.getZ(), helper.getLevel().getCurrentDifficultyAt(mob.blockPosition()), reason, null, null);
	}

}
