// Stand-in for net.minecraft.world.level.block.TallFlowerBlock: a two-block-tall flower.
package net.minecraft.world.level.block;

public class TallFlowerBlock extends DoublePlantBlock {
    public TallFlowerBlock(Properties properties) {
        super(properties);
    }
}
