/*
 * Exposes the inputSlots, resultSlots and access fields of ItemCombinerMenu as getters, so the
 * anvil mixins can read and change the input and result containers and play sounds at the block.
 */
package com.belrador.revived_roses.mixin;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ResultContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ItemCombinerMenu.class)
public interface ItemCombinerMenuAccessor {
    @Accessor("inputSlots")
    Container revivedRoses$getInputSlots();

    @Accessor("resultSlots")
    ResultContainer revivedRoses$getResultSlots();

    @Accessor("access")
    ContainerLevelAccess revivedRoses$getAccess();
}
