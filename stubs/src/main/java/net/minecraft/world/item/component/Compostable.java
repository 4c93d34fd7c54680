// Stand-in for net.minecraft.world.item.component.Compostable: the chance provider for raising a composter's level.
package net.minecraft.world.item.component;

import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

public record Compostable(ResolvableInt layers) {
}
