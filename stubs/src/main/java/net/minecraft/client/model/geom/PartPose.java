// Stand-in for net.minecraft.client.model.geom.PartPose: a part's offset and rotation.
package net.minecraft.client.model.geom;

/**
 * Vanilla's PartPose also carries x, y and z scale; this stub has no scale.
 */
public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    public static final PartPose ZERO = offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);

    public static PartPose offset(final float x, final float y, final float z) {
        return offsetAndRotation(x, y, z, 0.0F, 0.0F, 0.0F);
    }

    public static PartPose offsetAndRotation(final float x, final float y, final float z, final float xRot,
            final float yRot, final float zRot) {
        return new PartPose(x, y, z, xRot, yRot, zRot);
    }
}
