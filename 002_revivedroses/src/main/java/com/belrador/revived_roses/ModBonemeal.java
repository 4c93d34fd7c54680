/*
 * Lets bone meal grow this mod's flowers and makes grass sprout them. onRightClickBlock handles
 * main-hand bone meal on a rose, cyan rose or small peony by turning it into a two-block tall
 * plant through tryConvertToTall, and on empty rose bushes or peonies it hands off to
 * EmptyFlowerGrowth.grow. Only when one of those reports a change does it play the effects, use up
 * the item and cancel the event. onBonemealOnGrass runs only on the server and may place one
 * flower above a grass block.
 */
package com.belrador.revived_roses;

import com.belrador.revived_roses.empty_flowers.EmptyFlowerGrowth;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.neoforged.neoforge.event.entity.player.BonemealEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ModBonemeal {

    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        ItemStack stack = event.getItemStack();

        // Off-hand use and any other item return before the block is touched, so the event goes on
        // to its normal handling.
        if (!stack.is(Items.BONE_MEAL) || event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        boolean changed = false;
        if (state.is(ModBlocks.ROSE.get())) {
            changed = tryConvertToTall(level, pos, Blocks.ROSE_BUSH);
        } else if (state.is(ModBlocks.CYAN_ROSE.get())) {
            changed = tryConvertToTall(level, pos, ModBlocks.CYAN_ROSE_BUSH.get());
        } else if (state.is(ModBlocks.SMALL_PEONY.get())) {
            changed = tryConvertToTall(level, pos, Blocks.PEONY);
        } else if (state.is(ModBlocks.EMPTY_ROSE_BUSH.get()) || state.is(ModBlocks.EMPTY_PEONY.get())) {
            changed = EmptyFlowerGrowth.grow(level, pos, state);
        }

        // When nothing grew, for example because the space above was taken, the event is left
        // alone so nothing is used up or cancelled.
        if (!changed) {
            return;
        }

        Player player = event.getEntity();
        player.swing(event.getHand(), true);
        BoneMealItem.addGrowthParticles(level, pos, 15);
        // The level event is sent only on the server side, while the growth particles above are
        // added on both sides.
        if (!level.isClientSide()) {
            level.levelEvent(1505, pos, 0);
        }
        // Players with instabuild, such as in creative mode, keep their bone meal.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        // Cancelling with a result stops the default bone meal use from running after this handler
        // has already grown the plant.
        event.setCancellationResult(level.isClientSide() ? InteractionResult.CONSUME : InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    public static void onBonemealOnGrass(BonemealEvent event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();

        if (level.isClientSide()) {
            return;
        }

        if (!level.getBlockState(pos).is(Blocks.GRASS_BLOCK)) {
            return;
        }

        BlockPos abovePos = pos.above();
        // A flower is only placed into an empty block, so nothing above the grass gets
        // overwritten.
        if (!level.isEmptyBlock(abovePos)) {
            return;
        }

        // A single roll picks the outcome: 0.1 gives a rose, 0.3 a cyan rose, 0.45 a small peony,
        // and 0.7 nothing. Half of the rolls therefore place nothing and leave the event unmarked.
        double chance = level.getRandom().nextDouble();
        if (chance < 0.2) {
            level.setBlock(abovePos, ModBlocks.ROSE.get().defaultBlockState(), 3);
            level.levelEvent(1505, abovePos, 0);
            event.setSuccessful(true);
        } else if (chance < 0.4) {
            level.setBlock(abovePos, ModBlocks.CYAN_ROSE.get().defaultBlockState(), 3);
            level.levelEvent(1505, abovePos, 0);
            event.setSuccessful(true);
        } else if (chance < 0.5) {
            level.setBlock(abovePos, ModBlocks.SMALL_PEONY.get().defaultBlockState(), 3);
            level.levelEvent(1505, abovePos, 0);
            event.setSuccessful(true);
        }
    }

    /**
     * Returns false without changing anything unless the block above is empty. Otherwise it writes
     * the lower half over the small flower and the upper half into the space above.
     */
    private static boolean tryConvertToTall(Level level, BlockPos pos, Block tallBlock) {
        BlockPos above = pos.above();
        if (!level.isEmptyBlock(above)) {
            return false;
        }
        level.setBlock(pos, tallBlock.defaultBlockState()
            .setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER), 3);
        level.setBlock(above, tallBlock.defaultBlockState()
            .setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER), 3);
        return true;
    }
}
