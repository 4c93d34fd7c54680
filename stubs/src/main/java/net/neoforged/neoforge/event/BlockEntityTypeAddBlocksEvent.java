// Stand-in for net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent: posted on the mod bus at start; modify adds blocks a block entity type is valid for.
package net.neoforged.neoforge.event;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;

public class BlockEntityTypeAddBlocksEvent extends Event {
    public void modify(BlockEntityType<?> blockEntityType, Block... blocks) {
        for (Block block : blocks) {
            blockEntityType.addSupportedBlock(block);
        }
    }
}
