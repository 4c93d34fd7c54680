// Stand-in for net.minecraft.world.level.levelgen.blending.Blender: terrain blending with old chunks, always empty here.
package net.minecraft.world.level.levelgen.blending;

public class Blender {
    private static final Blender EMPTY = new Blender();

    public static Blender empty() {
        return EMPTY;
    }
}
