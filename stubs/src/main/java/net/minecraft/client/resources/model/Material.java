// Stand-in for net.minecraft.client.resources.model.Material: a sprite (texture id) on an atlas.
package net.minecraft.client.resources.model;

import net.minecraft.resources.Identifier;

public record Material(Identifier atlasLocation, Identifier texture) {
}
