// Stand-in for net.minecraft.world.entity.npc.villager.VillagerProfession: villager professions, registered in BuiltInRegistries.VILLAGER_PROFESSION.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Registers only six professions as empty objects; Minecraft also registers others, such as mason,
 * and gives each job sites and sounds.
 */
public final class VillagerProfession {
    public static final ResourceKey<VillagerProfession> NONE = register("none");
    public static final ResourceKey<VillagerProfession> ARMORER = register("armorer");
    public static final ResourceKey<VillagerProfession> BUTCHER = register("butcher");
    public static final ResourceKey<VillagerProfession> CLERIC = register("cleric");
    public static final ResourceKey<VillagerProfession> FARMER = register("farmer");
    public static final ResourceKey<VillagerProfession> LIBRARIAN = register("librarian");

    private static ResourceKey<VillagerProfession> register(String name) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", name);
        Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, id, new VillagerProfession());
        return ResourceKey.create(Registries.VILLAGER_PROFESSION, id);
    }
}
