// Stand-in for net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent: mod-bus event registering item model property codecs by id into the given map.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import java.util.Map;

import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

/**
 * Adds range-select property codecs by id to a given map; a repeated id throws
 * IllegalArgumentException.
 */
public class RegisterRangeSelectItemModelPropertyEvent extends Event {
    private final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> properties;

    public RegisterRangeSelectItemModelPropertyEvent(
            final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> properties) {
        this.properties = properties;
    }

    public void register(final Identifier id, final MapCodec<? extends RangeSelectItemModelProperty> codec) {
        if (properties.putIfAbsent(id, codec) != null) {
            throw new IllegalArgumentException("Duplicate item model property " + id);
        }
    }
}
