/*
 * Exposes the action field of MissingMappingsEvent.Mapping through a getter, with remapping turned
 * off for this Forge class.
 */
package com.belrador.revived_roses.mixin;

import net.minecraftforge.registries.MissingMappingsEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = MissingMappingsEvent.Mapping.class, remap = false)
public interface MissingMappingAccessor {
    @Accessor(value = "action", remap = false)
    MissingMappingsEvent.Action revivedRoses$getAction();
}
