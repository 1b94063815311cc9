// Stands in for Minecraft's font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int f_92710_ = 9;

    public int m_92852_(Component text) {
        return text.getString().length() * 6;
    }
}
