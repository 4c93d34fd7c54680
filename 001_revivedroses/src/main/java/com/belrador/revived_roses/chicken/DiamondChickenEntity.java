/*
 * A chicken variant with 8 max health whose egg drops become diamond or lapis, and which explodes
 * after a hit from a living source. The fuse is a synced int where -1 means unarmed. hurtServer
 * sets it to 30 on the first accepted hit, and tick counts it down on the server; at zero the
 * chicken is discarded and a power-2 mob explosion follows. The fuse is saved under its own key
 * and clamped when read back.
 */
package com.belrador.revived_roses.chicken;

import com.belrador.revived_roses.registry.ModEntities;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class DiamondChickenEntity extends Chicken {
	public static final int FUSE_TICKS = 30;
	/**
	 * Synced entity data, so clients see the same fuse as the server; the default of -1 is set in
	 * defineSynchedData.
	 */
	private static final EntityDataAccessor<Integer> FUSE = SynchedEntityData.defineId(DiamondChickenEntity.class, EntityDataSerializers.INT);
	private static final String FUSE_TAG = "DiamondChickenFuse";

	public DiamondChickenEntity(EntityType<? extends Chicken> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Chicken.createAttributes().add(Attributes.MAX_HEALTH, 8.0D);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(FUSE, -1);
	}

	public int getFuse() {
		return entityData.get(FUSE);
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		final boolean accepted = super.hurtServer(level, source, amount);
		// The getFuse() < 0 check keeps a repeat hit from restarting a running fuse, and isAlive()
		// keeps a lethal hit from arming a dead chicken. For arrows getEntity() is the shooter, so
		// a shot from a living mob also arms it.
		if (accepted && !level().isClientSide() && isAlive() && source.getEntity() instanceof LivingEntity && getFuse() < 0) {
			entityData.set(FUSE, FUSE_TICKS);
		}
		return accepted;
	}

	@Override
	public void tick() {
		super.tick();
		if (!level().isClientSide() && isAlive() && getFuse() >= 0) {
			// Example: the arming hit sets 30, the first tick gives 29, and the thirtieth tick
			// gives 0. Math.max stops the value from going negative.
			final int remaining = Math.max(0, getFuse() - 1);
			entityData.set(FUSE, remaining);
			if (remaining == 0) {
				// Discarding first marks the chicken removed, so the isAlive check stops any later
				// tick from exploding again; the chicken is still passed as the explosion source.
				discard();
				level().explode(this, getX(), getY(), getZ(), 2.0F, Level.ExplosionInteraction.MOB);
			}
		}
	}

	@Nullable
	@Override
	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float offset) {
		if (!level().isClientSide() && stack.is(Items.EGG)) {
			// An egg stack becomes diamond or lapis with an even chance and the same count; the
			// input stack itself is not changed.
			final ItemStack replacement = new ItemStack(random.nextBoolean() ? Items.DIAMOND : Items.LAPIS_LAZULI, stack.getCount());
			return super.spawnAtLocation(level, replacement, offset);
		}
		return super.spawnAtLocation(level, stack, offset);
	}

	@Nullable
	@Override
	public DiamondChickenEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
		return ModEntities.DIAMOND_CHICKEN.get().create(level, EntitySpawnReason.BREEDING);
	}

	@Override
	public void addAdditionalSaveData(ValueOutput tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt(FUSE_TAG, getFuse());
	}

	@Override
	public void readAdditionalSaveData(ValueInput tag) {
		super.readAdditionalSaveData(tag);
		// A missing key reads as -1 (unarmed), and the clamp keeps values in -1..30; a stored 99,
		// for example, loads as 30.
		entityData.set(FUSE, Math.max(-1, Math.min(FUSE_TICKS, tag.getIntOr(FUSE_TAG, -1))));
	}
}
