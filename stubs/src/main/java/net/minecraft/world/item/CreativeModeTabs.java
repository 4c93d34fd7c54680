// Stand-in for net.minecraft.world.item.CreativeModeTabs: the vanilla tabs, and the rebuild that fills every tab and posts NeoForge's contents event for it.
package net.minecraft.world.item;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = register("building_blocks", Items.STONE);
    public static final ResourceKey<CreativeModeTab> COLORED_BLOCKS = register("colored_blocks", Stream.of(DyeColor.values())
            .flatMap(color -> Stream.of(Items.WOOL_STAIRS.get(color), Items.WOOL_SLAB.get(color))).toArray(ItemLike[]::new));
    public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = register("natural_blocks", Items.DIRT, Items.MOSS_BLOCK, Items.WHEAT_SEEDS);
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = register("functional_blocks", Items.ANVIL);
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities", Items.BONE_MEAL);
    public static final ResourceKey<CreativeModeTab> COMBAT = register("combat", Items.EGG, Items.DIAMOND_HORSE_ARMOR, Items.DIAMOND_NAUTILUS_ARMOR);
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = register("ingredients",
            Items.IRON_INGOT, Items.DIAMOND, Items.LAPIS_LAZULI, Items.REDSTONE, Items.FEATHER, Items.BONE_MEAL);
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = register("spawn_eggs");

    private static ResourceKey<CreativeModeTab> register(String name, ItemLike... items) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
        List<ItemLike> contents = List.of(items);
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key, CreativeModeTab.builder()
                .title(Component.translatable("itemGroup." + name))
                .icon(() -> contents.isEmpty() ? ItemStack.EMPTY : new ItemStack(contents.getFirst()))
                .displayItems((parameters, output) -> contents.forEach(output::accept))
                .build());
        return key;
    }

    public static boolean tryRebuildTabContents(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(enabledFeatures, hasPermissions, holders);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.stream().toList()) {
            List<ItemStack> contents = tab.buildContents(parameters);
            ResourceKey<CreativeModeTab> key = BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(tab).orElseThrow();
            ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(tab, key, contents));
        }
        return true;
    }
}
