// Stand-in for mezz.jei.api.gui.drawable.IDrawable: something JEI draws at a position (compile surface).
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface IDrawable {
    void draw(GuiGraphicsExtractor guiGraphics, int xOffset, int yOffset);
}
