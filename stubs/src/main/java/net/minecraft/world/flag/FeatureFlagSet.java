// Stand-in for net.minecraft.world.flag.FeatureFlagSet: the enabled feature flags (only the vanilla set exists here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    FeatureFlagSet() {
    }
}
