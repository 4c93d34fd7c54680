package com.belrador.revived_roses.furniture;

import net.minecraft.world.level.block.state.BlockState;

/**
 * A glass table. A tinted one blocks all light; the others let all light through.
 */
public class GlassTableBlock extends TableBlock {
    private final boolean tinted;

    public GlassTableBlock(Properties properties, boolean tinted) {
        super(properties);
        this.tinted = tinted;
    }

    @Override
    protected int getLightDampening(BlockState state) {
        return tinted ? 15 : 0;
    }
}
