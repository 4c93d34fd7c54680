// Stand-in for net.minecraft.world.entity.monster.zombie.Zombie: a plain hostile monster (no AI goals, no sun burning).
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Omits the follow range, armor and reinforcement chance that Minecraft's zombie
        // attributes also add.
        return createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.23D).add(Attributes.ATTACK_DAMAGE, 3.0D);
    }

    protected boolean isSunSensitive() {
        return true;
    }
}
