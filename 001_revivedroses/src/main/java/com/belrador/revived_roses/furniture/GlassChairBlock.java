package com.belrador.revived_roses.furniture;

import net.minecraft.world.level.block.state.BlockState;

/**
 * A glass chair. A tinted one blocks all light; the others let all light through.
 */
public class GlassChairBlock extends ChairBlock {
    private final boolean tinted;

    public GlassChairBlock(Properties properties, boolean tinted) {
        super(properties);
        this.tinted = tinted;
    }

    @Override
    protected int getLightDampening(BlockState state) {
        return tinted ? 15 : 0;
    }
}
