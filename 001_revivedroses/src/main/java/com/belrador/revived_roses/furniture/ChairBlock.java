/*
 * Provides a chair that a player can sit on. Placement stores a horizontal facing, and the outline
 * joins a fixed seat with a backrest placed from that facing. An empty-hand use on the server
 * spawns a ChairSeatEntity at seat height and mounts the player on it. A seat entity already in
 * the cell blocks a second rider, and that entity removes itself once its rider leaves or the
 * chair is gone. A constructor flag decides whether fire can catch and spread on the block.
 */
package com.belrador.revived_roses.furniture;

import java.util.List;

import com.belrador.revived_roses.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A chair: a seat 10/16 high with a backrest on the side it faces away from. Using it with an empty
 * hand seats the player on an invisible seat entity. Overworld wood chairs burn like planks.
 */
public class ChairBlock extends Block {
    /**
     * Reuses the vanilla horizontal facing property, so the state holds only the four horizontal
     * directions.
     */
    public static final net.minecraft.world.level.block.state.properties.EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    private static final VoxelShape SEAT = Block.box(2.0D, 0.0D, 2.0D, 14.0D, 10.0D, 14.0D);

    private final boolean flammable;

    public ChairBlock(Properties properties) {
        this(properties, false);
    }

    public ChairBlock(Properties properties, boolean flammable) {
        super(properties);
        this.flammable = flammable;
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The chair faces the placing player. A player looking north gives FACING SOUTH, so the
        // backrest is on the north side, away from the player.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Each backrest is a 2-pixel slab on the seat's back edge rising from 10 to 20, so the
        // outline reaches 4 pixels into the block above. NORTH falls to the default case, z 2 to
        // 4.
        Direction back = state.getValue(FACING).getOpposite();
        VoxelShape backrest = switch (back) {
            case SOUTH -> Block.box(2.0D, 10.0D, 12.0D, 14.0D, 20.0D, 14.0D);
            case WEST -> Block.box(2.0D, 10.0D, 2.0D, 4.0D, 20.0D, 14.0D);
            case EAST -> Block.box(12.0D, 10.0D, 2.0D, 14.0D, 20.0D, 14.0D);
            default -> Block.box(2.0D, 10.0D, 2.0D, 14.0D, 20.0D, 4.0D);
        };
        return Shapes.or(SEAT, backrest);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client only reports success, and seating is decided on the server. A player already
        // riding something also gets SUCCESS but is not reseated.
        if (level.isClientSide() || player.isPassenger()) {
            return InteractionResult.SUCCESS;
        }
        // new AABB(pos) is the one-block cube at this chair; any seat entity inside it means the
        // chair is taken.
        List<ChairSeatEntity> seats = level.getEntitiesOfClass(ChairSeatEntity.class, new AABB(pos));
        if (!seats.isEmpty()) {
            // Someone already sits here.
            return InteractionResult.CONSUME;
        }
        ChairSeatEntity seat = new ChairSeatEntity(ModEntities.CHAIR_SEAT.get(), level);
        // 0.4 up puts the seat entity inside the chair, below the 10/16 seat top, centred in x and
        // z.
        seat.setPos(pos.getX() + 0.5D, pos.getY() + 0.4D, pos.getZ() + 0.5D);
        level.addFreshEntity(seat);
        player.startRiding(seat);
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Both fire overrides below follow the same flag. At 0, fire neither catches nor spreads
        // here; otherwise 20 is the flammability and 5 the spread speed.
        return flammable;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return flammable ? 20 : 0;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return flammable ? 5 : 0;
    }
}
