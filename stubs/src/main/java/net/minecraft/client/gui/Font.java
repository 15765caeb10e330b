// Stand-in for the game's font: the stand-in prints text instead of drawing glyphs.
package net.minecraft.client.gui;

/**
 * Unlike the game's font, this one has no width or line height.
 */
public class Font {
}
