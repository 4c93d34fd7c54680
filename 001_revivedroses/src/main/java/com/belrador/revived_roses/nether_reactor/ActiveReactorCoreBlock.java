/*
 * Links the active core block to ReactorBlockEntity: each core gets a new reactor block entity.
 * setPlacedBy starts that reactor at tick 0. getTicker hands out ReactorBlockEntity.tick only on
 * the server, so the reactor runs only server-side. A core set without setPlacedBy stays idle
 * until something calls start.
 */
package com.belrador.revived_roses.nether_reactor;

import com.belrador.revived_roses.registry.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The glowing core of a running nether reactor. Its block entity runs the reactor on the server.
 */
public class ActiveReactorCoreBlock extends Block implements EntityBlock {
    public ActiveReactorCoreBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ReactorBlockEntity(pos, state);
    }

    /**
     * A core placed by a player starts its reactor at once.
     */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        if (level.getBlockEntity(pos) instanceof ReactorBlockEntity reactor) {
            // start(0) begins the run from its first step at once, with no other trigger needed.
            reactor.start(0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Clients and other block entity types get no ticker, and the type check is what makes the
        // cast below hold.
        if (level.isClientSide() || type != ModBlockEntities.NETHER_REACTOR.get()) {
            return null;
        }
        // The double cast turns the typed method reference into the generic ticker type; this line
        // is reached only for NETHER_REACTOR.
        return (BlockEntityTicker<T>) (BlockEntityTicker<ReactorBlockEntity>) ReactorBlockEntity::tick;
    }
}
