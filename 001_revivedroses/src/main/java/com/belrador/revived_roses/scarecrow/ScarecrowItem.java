package com.belrador.revived_roses.scarecrow;

import com.belrador.revived_roses.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Places a scarecrow on the clicked block; that spot becomes its home.
 */
public class ScarecrowItem extends Item {
    public ScarecrowItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (!(level instanceof ServerLevel server)) {
            return InteractionResult.SUCCESS;
        }
        BlockPos clicked = context.getClickedPos();
        BlockPos home = level.getBlockState(clicked).canBeReplaced() ? clicked : clicked.relative(context.getClickedFace());
        ScarecrowEntity scarecrow = ModEntities.SCARECROW.get().create(server, EntitySpawnReason.SPAWN_ITEM_USE);
        if (scarecrow == null) {
            return InteractionResult.FAIL;
        }
        // It stands on top of whatever supports it, so a slab below gives a half-block height.
        double standY = home.getY() + level.getBlockState(home.below()).getCollisionShape(level, home.below()).max(net.minecraft.core.Direction.Axis.Y) - 1.0D;
        float yaw = context.getPlayer() != null ? context.getPlayer().getYRot() + 180.0F : 0.0F;
        scarecrow.initializePlacement(context.getPlayer(), home, Math.max(standY, home.getY()), yaw);
        scarecrow.snapTo(home.getX() + 0.5D, Math.max(standY, home.getY()), home.getZ() + 0.5D, yaw, 0.0F);
        server.addFreshEntity(scarecrow);
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
