package com.belrador.revived_roses.client;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class ModBedTextures {
	// Maps a mod bed block to its texture id (the block id without "_bed"); null for other blocks.
	public static Identifier texture(final Block block) {
		final Identifier id = BuiltInRegistries.BLOCK.getKey(block);
		if (id.getNamespace().equals("revived_roses") && id.getPath().endsWith("_bed")) {
			// Cutting the last four characters drops "_bed", so revived_roses:pink_bed gives
			// revived_roses:pink.
			return Identifier.fromNamespaceAndPath(id.getNamespace(),
					id.getPath().substring(0, id.getPath().length() - 4));
		}
		return null;
	}

	private ModBedTextures() {
	}
}
