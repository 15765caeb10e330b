// Stand-in for the game's widget base: a widget renders itself into the GUI drawing.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractWidget {
    /**
     * Unlike the game's, render gets no mouse position or partial tick.
     */
    public abstract void render(GuiGraphics graphics);
}
