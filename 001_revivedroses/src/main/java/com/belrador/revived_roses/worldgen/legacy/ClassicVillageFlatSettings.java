/*
 * Adds the classic village structure set to a flat world's explicit structure overrides, but only
 * when the config is enabled, the selection already has vanilla villages, classic is not yet in it
 * and the lookup can resolve it. In every other case the given Optional is returned unchanged. The
 * caller's set is never modified; any addition goes into a new direct HolderSet.
 */
package com.belrador.revived_roses.worldgen.legacy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.StructureSet;

/** Preserves user structure selections while adding the classic set to flat-world state creation. */
public final class ClassicVillageFlatSettings {
	public static final ResourceKey<StructureSet> CLASSIC_VILLAGES = ResourceKey.create(
		Registries.STRUCTURE_SET, Identifier.fromNamespaceAndPath("revived_roses", "classic_villages")
	);

	private ClassicVillageFlatSettings() {
	}

	public static Optional<HolderSet<StructureSet>> append(
		Optional<HolderSet<StructureSet>> overrides,
		HolderLookup<StructureSet> lookup,
		boolean enabled
	) {
		// An empty Optional means no explicit selection, so there is nothing to append to.
		if (!enabled || overrides.isEmpty()) {
			return overrides;
		}

		HolderSet<StructureSet> selected = overrides.get();
		// A selection without vanilla villages is kept as is, and a selection that already has
		// classic is kept to avoid a duplicate.
		if (selected.stream().noneMatch(holder -> holder.is(BuiltinStructureSets.VILLAGES))
			|| selected.stream().anyMatch(holder -> holder.is(CLASSIC_VILLAGES))) {
			return overrides;
		}

		Optional<Holder.Reference<StructureSet>> classic = lookup.get(CLASSIC_VILLAGES);
		if (classic.isEmpty()) {
			return overrides;
		}

		// A new list keeps the original order and puts classic last.
		List<Holder<StructureSet>> extended = new ArrayList<>();
		selected.forEach(extended::add);
		extended.add(classic.get());
		return Optional.of(HolderSet.direct(extended));
	}
}
