// Stand-in for net.minecraft.sounds.SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent ANVIL_USE = new SoundEvent(Identifier.withDefaultNamespace("block.anvil.use"));
    /**
     * Unregistered direct holder here; Minecraft's is registered.
     */
    public static final Holder<SoundEvent> ARMOR_EQUIP_DIAMOND = Holder.direct(new SoundEvent(Identifier.withDefaultNamespace("item.armor.equip_diamond")));

    private SoundEvents() {
    }
}
