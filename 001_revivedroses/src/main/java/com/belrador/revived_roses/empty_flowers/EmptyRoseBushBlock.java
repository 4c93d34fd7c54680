package com.belrador.revived_roses.empty_flowers;

import net.minecraft.world.level.block.DoublePlantBlock;

/**
 * A rose bush whose roses were picked: a two-block-tall plant that bone meal grows back into the
 * vanilla rose bush.
 */
public class EmptyRoseBushBlock extends DoublePlantBlock {
    public EmptyRoseBushBlock(Properties properties) {
        super(properties);
    }
}
