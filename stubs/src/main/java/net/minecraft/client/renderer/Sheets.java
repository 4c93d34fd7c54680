// Stand-in for net.minecraft.client.renderer.Sheets: the atlases and the vanilla bed sprites on the bed sheet.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;

public final class Sheets {
    public static final Identifier BED_SHEET = Identifier.withDefaultNamespace("textures/atlas/beds.png");

    public static Material getBedMaterial(DyeColor color) {
        return new Material(BED_SHEET, Identifier.withDefaultNamespace("entity/bed/" + color.getName()));
    }

    private Sheets() {
    }
}
