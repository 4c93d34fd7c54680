// Stand-in for net.minecraft.world.item.component.SuspiciousStewEffects: the effects a flower gives suspicious stew (kept as given, never applied here).
package net.minecraft.world.item.component;

import java.util.List;

public record SuspiciousStewEffects(List<?> effects) {
}
