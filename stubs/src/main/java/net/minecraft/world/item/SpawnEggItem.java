// Stand-in for net.minecraft.world.item.SpawnEggItem: an item naming the entity type it spawns.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    public SpawnEggItem(Properties properties) {
        super(properties);
    }

    public static EntityType<?> getType(ItemStack stack) {
        return stack.getItem().spawnEggType;
    }
}
