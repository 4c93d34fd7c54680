// Stand-in for net.minecraft.world.inventory.ContainerInput: the kind of click a menu receives.
package net.minecraft.world.inventory;

public enum ContainerInput {
    PICKUP,
    QUICK_MOVE
}
