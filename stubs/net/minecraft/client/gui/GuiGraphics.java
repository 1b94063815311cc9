// Stands in for Minecraft's GUI graphics; it records what is drawn.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

/**
 * Logs draws as text, ignoring shadow; Minecraft paints them.
 */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text %d,%d #%06X %s", x, y, color, text.getString()));
        return x + font.m_92852_(text);
    }
}
