// Stands in for Forge's in-game GUI.
package net.minecraftforge.client.gui.overlay;

import java.util.*;

import net.minecraft.client.gui.Font;

public class ForgeGui {
    public final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();
    private final Font font = new Font();

    public Font m_93082_() {
        return font;
    }
}
