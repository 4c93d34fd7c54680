// Stand-in for net.minecraft.client.gui.GuiGraphicsExtractor: the GUI draw target handed to draw methods (compile surface; draws nothing).
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
}
