// Stand-in for net.minecraft.world.entity.player.Player: a living entity with an inventory, abilities and experience levels.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;

import net.minecraft.util.Prediction;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public int experienceLevel;

    protected Player(Level level) {
        super(EntityTypes.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void giveExperienceLevels(int levels) {
        // Only clamps at zero; Minecraft then also zeroes progress and total experience.
        experienceLevel = Math.max(0, experienceLevel + levels);
    }

    public boolean addItem(ItemStack stack) {
        return inventory.add(stack);
    }

    @Nullable
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        return drop(stack, throwRandomly, Prediction.SERVER_ONLY);
    }

    @Nullable
    public ItemEntity drop(ItemStack stack, boolean throwRandomly, Prediction prediction) {
        if (stack.isEmpty()) {
            return null;
        }
        // Spawns at the feet without motion, ignoring throwRandomly and prediction; Minecraft
        // drops from below the eyes and throws it.
        ItemEntity item = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("XpLevel", experienceLevel);
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        experienceLevel = input.getIntOr("XpLevel", 0);
    }
}
