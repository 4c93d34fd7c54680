// Stand-in for net.minecraft.world.entity.ItemOwner: whatever holds an item being drawn (only passed through here).
package net.minecraft.world.entity;

public interface ItemOwner {
}
