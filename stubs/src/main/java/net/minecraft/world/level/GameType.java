// Stand-in for net.minecraft.world.level.GameType: a player game mode.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL,
    CREATIVE
}
