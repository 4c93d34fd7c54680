// Stand-in for net.minecraft.world.item.context.BlockPlaceContext: a use that places a block.
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    /**
     * Unlike vanilla, it tracks no replace-the-clicked-block flag.
     */
    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        super(player.level(), player, hand, itemStack, hitResult);
    }
}
