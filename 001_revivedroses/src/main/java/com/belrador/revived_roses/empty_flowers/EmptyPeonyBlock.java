package com.belrador.revived_roses.empty_flowers;

import net.minecraft.world.level.block.DoublePlantBlock;

/**
 * A peony without its flowers: a two-block-tall plant that bone meal grows back into the vanilla
 * peony.
 */
public class EmptyPeonyBlock extends DoublePlantBlock {
    public EmptyPeonyBlock(Properties properties) {
        super(properties);
    }
}
