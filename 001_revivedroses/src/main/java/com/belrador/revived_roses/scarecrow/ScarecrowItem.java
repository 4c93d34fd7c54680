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
 * Places a scarecrow on the clicked block, or on the block under a clicked crop; that block becomes its home.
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
        // As a spawn egg picks its spot: the clicked block when it has no collision (a crop, a flower), else the
        // one beside the clicked face. Its home is the block it stands on, under that spot.
        BlockPos home = (level.getBlockState(clicked).getCollisionShape(level, clicked).isEmpty() ? clicked
                : clicked.relative(context.getClickedFace())).below();
        ScarecrowEntity scarecrow = ModEntities.SCARECROW.get().create(server, EntitySpawnReason.SPAWN_ITEM_USE);
        if (scarecrow == null) {
            return InteractionResult.FAIL;
        }
        // It stands on top of its home block, so a slab gives a half-block height.
        double standY = ScarecrowEntity.supportTop(level, home);
        float yaw = context.getPlayer() != null ? context.getPlayer().getYRot() + 180.0F : 0.0F;
        scarecrow.initializePlacement(context.getPlayer(), home, standY, yaw);
        scarecrow.snapTo(home.getX() + 0.5D, standY, home.getZ() + 0.5D, yaw, 0.0F);
        server.addFreshEntity(scarecrow);
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
