/*
 * Item-model range property whose value flips between 0 and 1 every 20 ticks; a single stateless
 * instance is shared, and its unit codec always decodes to that instance.
 */
package com.belrador.revived_roses.client;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemStack;

public final class PottedRoseIconProperty implements RangeSelectItemModelProperty {
    public static final PottedRoseIconProperty INSTANCE = new PottedRoseIconProperty();
    public static final MapCodec<PottedRoseIconProperty> MAP_CODEC = MapCodec.unit(INSTANCE);

    private PottedRoseIconProperty() { }

    @Override
    public float get(final ItemStack stack, final ClientLevel level, final ItemOwner owner, final int seed) {
        // With no level, wall-clock milliseconds divided by 50 stand in for ticks at 20 per
        // second.
        final long time = level != null ? level.getGameTime() : System.currentTimeMillis() / 50;
        // Ticks 0–19 give 0, ticks 20–39 give 1, and tick 40 gives 0 again.
        return time / 20 % 2 == 0 ? 0.0F : 1.0F;
    }

    @Override
    public MapCodec<PottedRoseIconProperty> type() {
        return MAP_CODEC;
    }
}
