package com.gartenex.mana_parry_reward;

/**
 * Screen position anchor for the Heal Rune usage overlay notification.
 * The values form a 3×3 grid (top/middle/bottom × left/center/right).
 */
public enum OverlayPosition {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    MIDDLE_LEFT,
    CENTER,
    MIDDLE_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT;

    /**
     * Resolves the horizontal pixel position for a content box of the given width.
     *
     * @param screenWidth  full screen width in pixels
     * @param boxWidth     width of the notification box
     * @param margin       padding from screen edges
     * @return X coordinate of the box's top-left corner
     */
    public int resolveX(int screenWidth, int boxWidth, int margin) {
        return switch (this) {
            case TOP_LEFT, MIDDLE_LEFT, BOTTOM_LEFT -> margin;
            // Margin is ignored on the centred axis, and odd gaps round down. Example with screen
            // 320, box 100, margin 4: left gives 4, centre 110, right 216.
            case TOP_CENTER, CENTER, BOTTOM_CENTER -> (screenWidth - boxWidth) / 2;
            // A box wider than the screen gives a negative X here and on the centre axis.
            case TOP_RIGHT, MIDDLE_RIGHT, BOTTOM_RIGHT -> screenWidth - boxWidth - margin;
        };
    }

    /**
     * Resolves the vertical pixel position for a content box of the given height.
     *
     * @param screenHeight full screen height in pixels
     * @param boxHeight    height of the notification box
     * @param margin       padding from screen edges
     * @return Y coordinate of the box's top-left corner
     */
    public int resolveY(int screenHeight, int boxHeight, int margin) {
        return switch (this) {
            case TOP_LEFT, TOP_CENTER, TOP_RIGHT -> margin;
            // Example with screen 240, box 30, margin 4: top gives 4, middle 105, bottom 206.
            case MIDDLE_LEFT, CENTER, MIDDLE_RIGHT -> (screenHeight - boxHeight) / 2;
            case BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT -> screenHeight - boxHeight - margin;
        };
    }
}
