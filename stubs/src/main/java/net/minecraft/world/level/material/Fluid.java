// Stand-in for net.minecraft.world.level.material.Fluid: a kind of fluid with its one (source) state.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState defaultState = new FluidState(this);

    public FluidState defaultFluidState() {
        return defaultState;
    }
}
