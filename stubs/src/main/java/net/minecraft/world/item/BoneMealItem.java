// Stand-in for net.minecraft.world.item.BoneMealItem: bone meal; used on a block it posts BonemealEvent and is used up when a listener grew something; its particles are client-only and drawn nowhere here.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.BonemealEvent;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (!NeoForge.EVENT_BUS.post(new BonemealEvent(context.getLevel(), context.getClickedPos())).isSuccessful()) {
            return InteractionResult.PASS;
        }
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }

    public static void addGrowthParticles(Level level, BlockPos pos, int count) {
    }
}
