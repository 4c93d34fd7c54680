// Stand-in for net.minecraft.server.Bootstrap: loads the vanilla content holders once, then binds the vanilla block tags the mod reads.
package net.minecraft.server;

import java.util.List;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Bootstrap {
    private static final List<String> DIRT = List.of("dirt", "coarse_dirt", "rooted_dirt", "grass_block", "podzol", "mycelium", "moss_block", "mud", "muddy_mangrove_roots");
    private static boolean bootstrapped;

    private Bootstrap() {
    }

    public static synchronized void bootStrap() {
        if (bootstrapped) {
            return;
        }
        bootstrapped = true;
        for (Class<?> holder : List.of(DataComponents.class, Blocks.class, EntityTypes.class, Items.class, BlockEntityType.class, CreativeModeTabs.class)) {
            try {
                Class.forName(holder.getName(), true, holder.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // The game binds tags from data pack tag files, not here; this stub infers members from
        // block paths, so only DIRT, LOGS and LEAVES ever get any.
        MappedRegistry<Block> blocks = (MappedRegistry<Block>) BuiltInRegistries.BLOCK;
        for (Identifier id : List.copyOf(blocks.keySet())) {
            if (!id.getNamespace().equals(Identifier.DEFAULT_NAMESPACE)) {
                continue;
            }
            String path = id.getPath();
            if (DIRT.contains(path)) {
                bind(blocks, BlockTags.DIRT, id);
            }
            if (path.endsWith("_log") || path.endsWith("_wood") || path.endsWith("_stem") || path.endsWith("_hyphae")) {
                bind(blocks, BlockTags.LOGS, id);
            }
            if (path.endsWith("_leaves")) {
                bind(blocks, BlockTags.LEAVES, id);
            }
        }
    }

    private static void bind(MappedRegistry<Block> blocks, TagKey<Block> tag, Identifier id) {
        blocks.bindTag(tag, blocks.getValue(id));
    }
}
