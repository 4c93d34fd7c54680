// Stand-in for net.minecraft.world.item.CreativeModeTabs: the vanilla colored-blocks tab, and the rebuild that fills every tab and posts NeoForge's contents event for it.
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
    public static final ResourceKey<CreativeModeTab> COLORED_BLOCKS = register("colored_blocks", Stream.of(DyeColor.values())
            .flatMap(color -> Stream.of(Items.WOOL_STAIRS.get(color), Items.WOOL_SLAB.get(color))).toArray(ItemLike[]::new));

    private static ResourceKey<CreativeModeTab> register(String name, ItemLike... items) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
        List<ItemLike> contents = List.of(items);
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key, CreativeModeTab.builder()
                .title(Component.translatable("itemGroup." + name))
                .icon(() -> new ItemStack(contents.getFirst()))
                .displayItems((parameters, output) -> contents.forEach(output::accept))
                .build());
        return key;
    }

    /**
     * Rebuilds every tab and returns true on each call; vanilla skips the rebuild and returns
     * false when the parameters match the ones it last built with.
     */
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
