// Stand-in for net.minecraft.world.level.block.IronBarsBlock: iron bars or a glass pane.
package net.minecraft.world.level.block;

public class IronBarsBlock extends Block {
    public IronBarsBlock(Properties properties) {
        super(properties);
    }
}
