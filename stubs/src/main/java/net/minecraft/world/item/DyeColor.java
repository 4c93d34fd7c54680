// Stand-in for net.minecraft.world.item.DyeColor: the 16 dye colours in their fixed order.
package net.minecraft.world.item;

import java.util.Locale;

public enum DyeColor {
    WHITE,
    ORANGE,
    MAGENTA,
    LIGHT_BLUE,
    YELLOW,
    LIME,
    PINK,
    GRAY,
    LIGHT_GRAY,
    CYAN,
    PURPLE,
    BLUE,
    BROWN,
    GREEN,
    RED,
    BLACK;

    public String getName() {
        return this.name().toLowerCase(Locale.ROOT);
    }
}
