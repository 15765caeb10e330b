// Stand-in for the game's text field: holds the typed text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";

    /**
     * Ignores every argument, unlike the game's, which keeps them.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
    }

    public void m_94144_(String value) {
        this.value = value;
    }

    public String m_94155_() {
        return value;
    }

    @Override
    public void render(GuiGraphics graphics) {
        graphics.field(value);
    }
}
