// Stand-in for net.neoforged.neoforge.common.conditions.ICondition: a data-load condition with its codec.
package net.neoforged.neoforge.common.conditions;

import com.mojang.serialization.MapCodec;

public interface ICondition {
    boolean test(IContext context);

    MapCodec<? extends ICondition> codec();

    interface IContext {
    }
}
