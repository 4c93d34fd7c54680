// Stand-in for net.minecraft.world.level.block.CarpetBlock: a carpet.
package net.minecraft.world.level.block;

public class CarpetBlock extends Block {
    public CarpetBlock(Properties properties) {
        super(properties);
    }
}
