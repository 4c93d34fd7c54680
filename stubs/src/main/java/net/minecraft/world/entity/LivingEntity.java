// Stand-in for net.minecraft.world.entity.LivingEntity: an entity with attributes, health, hands and an AI step; damage is a plain accept.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    private float speed;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        this.attributes = supplier != null ? supplier : createLivingAttributes().build();
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    /**
     * Base values only here; Minecraft applies the attribute's modifiers.
     */
    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getBaseValue(attribute);
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !isDeadOrDying();
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Any hit within the first 10 ticks after one that landed is refused here; Minecraft still
        // applies the part above the last hit, and also applies armor and effects.
        if (isInvulnerableTo(level, source) || isDeadOrDying() || invulnerableTime > 10) {
            return false;
        }
        invulnerableTime = 20;
        setHealth(health - amount);
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    /**
     * Removes at once here, with no loot; Minecraft removes the body after a 20-tick death
     * animation.
     */
    public void die(DamageSource source) {
        remove(RemovalReason.KILLED);
    }

    public boolean canAttack(LivingEntity target) {
        return target.isAlive();
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void swing(InteractionHand hand, boolean updateSelf) {
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    public void tick() {
        super.tick();
        if (!isRemoved()) {
            aiStep();
        }
    }

    public void aiStep() {
    }

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        output.putFloat("Health", health);
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
        setHealth(input.getFloatOr("Health", getMaxHealth()));
    }
}
