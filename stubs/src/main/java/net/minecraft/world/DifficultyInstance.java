// Stand-in for net.minecraft.world.DifficultyInstance: the local difficulty handed to a spawn (no values are read here).
package net.minecraft.world;

public class DifficultyInstance {
}
