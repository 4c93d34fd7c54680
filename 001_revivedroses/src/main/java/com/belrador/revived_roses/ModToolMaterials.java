/*
 * Holds the ruby tool material as a constant; its incorrect-block tag is diamond's, so ruby tools
 * can harvest the same blocks diamond tools can.
 */
package com.belrador.revived_roses;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ToolMaterial;

/**
 * Ruby tools sit between diamond and netherite: 1796 uses, enchantability 12.
 */
public final class ModToolMaterials {
    /**
     * The arguments run in order: blocks it cannot harvest, 1796 durability, 8.5 mining speed, 3.5
     * attack damage bonus, enchantability 12, and the item tag accepted for repairs.
     */
    public static final ToolMaterial RUBY = new ToolMaterial(
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            1796,
            8.5F,
            3.5F,
            12,
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("revived_roses", "repairs_ruby_equipment"))
    );

    private ModToolMaterials() {
    }
}
