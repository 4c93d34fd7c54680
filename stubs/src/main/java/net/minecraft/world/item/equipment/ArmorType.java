// Stand-in for net.minecraft.world.item.equipment.ArmorType: the armour pieces.
package net.minecraft.world.item.equipment;

public enum ArmorType {
    HELMET,
    CHESTPLATE,
    LEGGINGS,
    BOOTS,
    BODY
}
