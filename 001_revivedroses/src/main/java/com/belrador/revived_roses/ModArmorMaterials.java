/*
 * Holds the single ruby armour material as a constant. It fixes the defence for each armour piece,
 * the enchantability, the equip sound, the toughness and the knockback resistance. It also names
 * the item tag that repairs the armour and the equipment asset key for its worn textures. The
 * private constructor keeps the class a holder of constants only.
 */
package com.belrador.revived_roses;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

/**
 * Ruby armour sits between diamond and netherite in durability, toughness and knockback resistance.
 */
public final class ModArmorMaterials {
    /**
     * The arguments run in order: durability multiplier 35, defence per armour type,
     * enchantability 12, equip sound, toughness 2.5, knockback resistance 0.05, repair tag and
     * asset key; BODY is the body-armour slot.
     */
    public static final ArmorMaterial RUBY = new ArmorMaterial(
            35,
            Map.of(ArmorType.BOOTS, 3, ArmorType.LEGGINGS, 6, ArmorType.CHESTPLATE, 8, ArmorType.HELMET, 3, ArmorType.BODY, 11),
            12,
            SoundEvents.ARMOR_EQUIP_DIAMOND,
            2.5F,
            0.05F,
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("revived_roses", "repairs_ruby_equipment")),
            ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("revived_roses", "ruby"))
    );

    private ModArmorMaterials() {
    }
}
