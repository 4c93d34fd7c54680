// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder: collects boxes with their texture offsets.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();
    private int texU;
    private int texV;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(final int u, final int v) {
        texU = u;
        texV = v;
        return this;
    }

    /**
     * Vanilla also records a mirror flag and a grow amount with each box; this stub keeps only the
     * texture offset, corner and size.
     */
    public CubeListBuilder addBox(final float minX, final float minY, final float minZ, final float width,
            final float height, final float depth) {
        cubes.add(new ModelPart.Cube(texU, texV, minX, minY, minZ, width, height, depth));
        return this;
    }

    public List<ModelPart.Cube> getCubes() {
        return List.copyOf(cubes);
    }
}
