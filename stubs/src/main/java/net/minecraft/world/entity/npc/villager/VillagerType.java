// Stand-in for net.minecraft.world.entity.npc.villager.VillagerType: villager biome types, registered in BuiltInRegistries.VILLAGER_TYPE.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Registers four empty types; Minecraft also has jungle, snow and swamp.
 */
public final class VillagerType {
    public static final ResourceKey<VillagerType> DESERT = register("desert");
    public static final ResourceKey<VillagerType> PLAINS = register("plains");
    public static final ResourceKey<VillagerType> SAVANNA = register("savanna");
    public static final ResourceKey<VillagerType> TAIGA = register("taiga");

    private static ResourceKey<VillagerType> register(String name) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", name);
        Registry.register(BuiltInRegistries.VILLAGER_TYPE, id, new VillagerType());
        return ResourceKey.create(Registries.VILLAGER_TYPE, id);
    }
}
