/*
 * Holds the one message the overlay shows and a countdown that hides it. show replaces the message
 * and restarts the countdown, and clientTick counts it down to zero.
 */
package com.gartenex.mana_parry_reward.client;

import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ManaParryRewardOverlayState {

    /**
     * If clientTick runs once per client tick at 20 ticks a second, a message stays up for 3
     * seconds.
     */
    private static final int DISPLAY_TICKS = 60;

    private static Component message;
    private static int remainingTicks;

    private ManaParryRewardOverlayState() {
    }

    public static void show(Component newMessage) {
        message = newMessage;
        remainingTicks = DISPLAY_TICKS;
    }

    public static void clientTick() {
        if (remainingTicks > 0)
            remainingTicks--;
    }

    public static boolean isVisible() {
        return remainingTicks > 0 && message != null;
    }

    public static Component getMessage() {
        return message;
    }
}
