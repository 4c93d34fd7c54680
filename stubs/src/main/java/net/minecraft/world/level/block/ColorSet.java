// Stand-in for net.minecraft.world.level.block.ColorSet: one entry per dye color, made in dye color order.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.item.DyeColor;

public final class ColorSet<T> {
    private final Map<DyeColor, T> values = new EnumMap<>(DyeColor.class);

    public ColorSet(Function<DyeColor, T> factory) {
        for (DyeColor color : DyeColor.values()) {
            values.put(color, factory.apply(color));
        }
    }

    public T get(DyeColor color) {
        return values.get(color);
    }

    public T white() {
        return get(DyeColor.WHITE);
    }

    public T orange() {
        return get(DyeColor.ORANGE);
    }

    public T magenta() {
        return get(DyeColor.MAGENTA);
    }

    public T lightBlue() {
        return get(DyeColor.LIGHT_BLUE);
    }

    public T yellow() {
        return get(DyeColor.YELLOW);
    }

    public T lime() {
        return get(DyeColor.LIME);
    }

    public T pink() {
        return get(DyeColor.PINK);
    }

    public T gray() {
        return get(DyeColor.GRAY);
    }

    public T lightGray() {
        return get(DyeColor.LIGHT_GRAY);
    }

    public T cyan() {
        return get(DyeColor.CYAN);
    }

    public T purple() {
        return get(DyeColor.PURPLE);
    }

    public T blue() {
        return get(DyeColor.BLUE);
    }

    public T brown() {
        return get(DyeColor.BROWN);
    }

    public T green() {
        return get(DyeColor.GREEN);
    }

    public T red() {
        return get(DyeColor.RED);
    }

    public T black() {
        return get(DyeColor.BLACK);
    }
}
