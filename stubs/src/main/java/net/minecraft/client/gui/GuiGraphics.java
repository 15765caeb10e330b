// Stand-in for the game's GUI drawing: prints each text and each widget it is given.
package net.minecraft.client.gui;

public class GuiGraphics {
    private int fields;
    private int buttons;

    public void m_280137_(Font font, String text, int x, int y, int color) {
        System.out.println("[text] " + text);
    }

    /**
     * Returns x, not the game's text end.
     */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        System.out.println("[text] " + text);
        return x;
    }

    public void field(String value) {
        System.out.println("[field " + fields++ + "] " + value);
    }

    public void button(String label) {
        System.out.println("[button " + buttons++ + "] " + label);
    }
}
