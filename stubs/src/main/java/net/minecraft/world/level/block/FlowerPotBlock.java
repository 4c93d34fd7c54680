// Stand-in for net.minecraft.world.level.block.FlowerPotBlock: a flower pot; the empty pot maps flower ids to filled pots and fills itself when a mapped flower is used on it.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class FlowerPotBlock extends Block {
    private final Map<Identifier, Supplier<? extends Block>> fullPots;
    @Nullable
    private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> potted;

    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> potted, Properties properties) {
        super(properties);
        this.emptyPot = emptyPot;
        this.potted = potted;
        this.fullPots = emptyPot == null ? new HashMap<>() : Map.of();
    }

    public FlowerPotBlock getEmptyPot() {
        return emptyPot == null ? this : emptyPot.get();
    }

    public void addPlant(Identifier flower, Supplier<? extends Block> fullPot) {
        getEmptyPot().fullPots.put(flower, fullPot);
    }

    public Block getPotted() {
        return potted.get();
    }

    public Block getFullPot(Block flower) {
        Supplier<? extends Block> full = getEmptyPot().fullPots.get(BuiltInRegistries.BLOCK.getKey(flower));
        return full == null ? Blocks.AIR : full.get();
    }

    /**
     * Filling an empty pot is all this stub does; unlike Minecraft, it awards no stat and sends no
     * game event, and using a filled pot never hands the flower back.
     */
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        Block full = stack.getItem() instanceof BlockItem blockItem ? getFullPot(blockItem.getBlock()) : Blocks.AIR;
        if (full == Blocks.AIR || getPotted() != Blocks.AIR) {
            return InteractionResult.PASS;
        }
        level.setBlock(pos, full.defaultBlockState(), 3);
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
