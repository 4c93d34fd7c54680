// Stand-in for net.minecraft.world.level.block.entity.ChestBlockEntity: the block entity of a chest; keeps the loot table it was given.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Keeps only a loot table key and its seed, with no item contents, unlike Minecraft's chest block
 * entity, which also saves and loads the items it holds.
 */
public class ChestBlockEntity extends BlockEntity {
    @Nullable
    private ResourceKey<LootTable> lootTable;
    private long lootTableSeed;

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.CHEST, pos, state);
    }

    public void setLootTable(@Nullable ResourceKey<LootTable> lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        String saved = input.getStringOr("LootTable", "");
        Identifier id = saved.isEmpty() ? null : Identifier.tryParse(saved);
        lootTable = id == null ? null : ResourceKey.create(Registries.LOOT_TABLE, id);
        lootTableSeed = input.getLongOr("LootTableSeed", 0L);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        if (lootTable != null) {
            output.putString("LootTable", lootTable.identifier().toString());
            if (lootTableSeed != 0L) {
                output.putLong("LootTableSeed", lootTableSeed);
            }
        }
    }
}
