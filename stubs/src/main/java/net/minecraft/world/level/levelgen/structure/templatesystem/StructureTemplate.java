// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate: the blocks of a saved template, placed or filtered at an offset.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.NumericTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final List<StructureBlockInfo> blocks = new ArrayList<>();

    public void load(HolderGetter<Block> blockLookup, CompoundTag tag) {
        this.blocks.clear();
        ListTag palettes = tag.getListOrEmpty("palettes");
        ListTag paletteTag = !palettes.isEmpty() && palettes.get(0) instanceof ListTag first ? first : tag.getListOrEmpty("palette");
        List<BlockState> palette = new ArrayList<>();
        for (int i = 0; i < paletteTag.size(); i++) {
            palette.add(NbtUtils.readBlockState(blockLookup, paletteTag.getCompoundOrEmpty(i)));
        }
        ListTag blockList = tag.getListOrEmpty("blocks");
        for (int i = 0; i < blockList.size(); i++) {
            CompoundTag entry = blockList.getCompoundOrEmpty(i);
            ListTag pos = entry.getListOrEmpty("pos");
            BlockPos blockPos = new BlockPos(intAt(pos, 0), intAt(pos, 1), intAt(pos, 2));
            int state = entry.getIntOr("state", -1);
            if (state >= 0 && state < palette.size()) {
                this.blocks.add(new StructureBlockInfo(blockPos, palette.get(state), entry.getCompound("nbt").orElse(null)));
            }
        }
    }

    private static int intAt(ListTag list, int index) {
        return index < list.size() && list.get(index) instanceof NumericTag number ? number.box().intValue() : 0;
    }

    /**
     * The settings are ignored, so positions are only shifted and are not rotated or mirrored as
     * in the game's template.
     */
    public List<StructureBlockInfo> filterBlocks(BlockPos offset, StructurePlaceSettings settings, Block block) {
        List<StructureBlockInfo> result = new ArrayList<>();
        for (StructureBlockInfo info : this.blocks) {
            if (info.state().is(block)) {
                result.add(new StructureBlockInfo(info.pos().offset(offset), info.state(), info.nbt()));
            }
        }
        return result;
    }

    public boolean placeInWorld(ServerLevelAccessor level, BlockPos offset, BlockPos pivot, StructurePlaceSettings settings,
            RandomSource random, int flags) {
        if (this.blocks.isEmpty()) {
            return false;
        }
        for (StructureBlockInfo original : this.blocks) {
            // Only the offset is applied: unlike the game's template, rotation, mirror and pivot
            // are not, and no entities are placed.
            StructureBlockInfo current = new StructureBlockInfo(original.pos().offset(offset), original.state(), original.nbt());
            for (StructureProcessor processor : settings.getProcessors()) {
                current = processor.processBlock(level, offset, pivot, original, current, settings);
                if (current == null) {
                    break;
                }
            }
            if (current != null) {
                // Only the block state is set; the saved nbt is not written into a block entity,
                // unlike the game.
                level.setBlock(current.pos(), current.state(), flags);
            }
        }
        return true;
    }

    public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) {
    }
}
