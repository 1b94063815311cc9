/*
 * Draws a timed message as a line of text on a filled background bar whenever the shared overlay
 * state reports it as visible. Each render sizes the bar from the message and font, asks the
 * configured position for the corner, then draws the bar and the text.
 */
package com.gartenex.mana_parry_reward.client;

import com.gartenex.mana_parry_reward.ManaParryRewardConfig;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

@OnlyIn(Dist.CLIENT)
public final class ManaParryRewardOverlay implements IGuiOverlay {

    public static final ManaParryRewardOverlay INSTANCE = new ManaParryRewardOverlay();

    private static final int TEXT_COLOR = 0xFFFF55;
    private static final int BAR_COLOR = 0xA0000000;
    private static final int PADDING_X = 6;
    private static final int PADDING_Y = 3;
    private static final int MARGIN = 8;

    private ManaParryRewardOverlay() {
    }

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        if (!ManaParryRewardOverlayState.isVisible())
            return;

        Component message = ManaParryRewardOverlayState.getMessage();
        Font font = gui.m_93082_();
        int textWidth = font.m_92852_(message);
        // Padding goes on both sides. A 100-pixel-wide text gives a 112-wide bar, and the bar's
        // height is the font's f_92710_ plus 6.
        int barWidth = textWidth + PADDING_X * 2;
        int barHeight = font.f_92710_ + PADDING_Y * 2;

        int x = ManaParryRewardConfig.OVERLAY_POSITION.get().resolveX(screenWidth, barWidth, MARGIN);
        int y = ManaParryRewardConfig.OVERLAY_POSITION.get().resolveY(screenHeight, barHeight, MARGIN);
        // The bar is drawn before the text so that the text lands on top of it, inset by the
        // padding.
        guiGraphics.m_280509_(x, y, x + barWidth, y + barHeight, BAR_COLOR);
        guiGraphics.m_280614_(font, message, x + PADDING_X, y + PADDING_Y, TEXT_COLOR, false);
    }
}
