/*
 * Provides one singleton load condition that passes only while flower world generation is enabled
 * in the config. Its unit codec stores no fields and decodes back to that same instance.
 */
package com.belrador.revived_roses;

import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.conditions.ICondition;

public final class RevivedRosesConditions {
	public static final MapCodec<FlowersEnabledCondition> FLOWERS_ENABLED = MapCodec.unit(FlowersEnabledCondition.INSTANCE);

	private RevivedRosesConditions() {
	}

	public enum FlowersEnabledCondition implements ICondition {
		INSTANCE;

		@Override
		public boolean test(IContext context) {
			return RevivedRosesConfig.flowerWorldGenerationEnabled();
		}

		@Override
		public MapCodec<? extends ICondition> codec() {
			return FLOWERS_ENABLED;
		}
	}
}
