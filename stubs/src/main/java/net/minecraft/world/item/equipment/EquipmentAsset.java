// Stand-in for net.minecraft.world.item.equipment.EquipmentAsset: the kind of the keys naming armour textures.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
