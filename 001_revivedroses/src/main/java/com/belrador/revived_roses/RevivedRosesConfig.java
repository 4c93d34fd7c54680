/*
 * Builds the common config spec once, in the static initializer. It has three boolean switches,
 * each in its own section and each defaulting to true. The static accessor reads the flower switch
 * for the load condition.
 */
package com.belrador.revived_roses;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class RevivedRosesConfig {
	public static final ModConfigSpec COMMON_SPEC;
	public static final ModConfigSpec.BooleanValue ENABLE_FLOWER_WORLD_GENERATION;
	public static final ModConfigSpec.BooleanValue ENABLE_CLASSIC_VILLAGES;
	public static final ModConfigSpec.BooleanValue ENABLE_MISSING_CONTENT_FALLBACK;

	private RevivedRosesConfig() {
	}

	static {
		final ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
		// Each push is paired with a pop before the next section opens; a missing pop would nest
		// the later keys under the previous section.
		builder.push("flowers");
		ENABLE_FLOWER_WORLD_GENERATION = builder
				.comment("Enables Revived Roses flower world generation.", "When false, flower blocks and items still exist and work normally,", "but the mod will not add its flowers to world generation.")
				.define("enableFlowerBlocks", true);
		builder.pop();
		builder.push("classicVillages");
		ENABLE_CLASSIC_VILLAGES = builder
				.comment("Generates classic villages alongside modern villages in newly generated chunks.")
				.define("enableGeneration", true);
		builder.pop();
		builder.push("missingContent");
		ENABLE_MISSING_CONTENT_FALLBACK = builder
				.comment("Substitutes unknown saved block/item IDs with question-mark dirt.", "Not a world-format downgrade tool; does not recover entities or block-entity inventories.")
				.define("enableFallback", true);
		builder.pop();
		// build() runs after every define, so the finished spec contains all three switches.
		COMMON_SPEC = builder.build();
	}

	/**
	 * Reads the config value on every call instead of caching it, so the condition always sees the
	 * currently loaded setting.
	 */
	public static boolean flowerWorldGenerationEnabled() {
		return ENABLE_FLOWER_WORLD_GENERATION.get();
	}
}
