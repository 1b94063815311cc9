// Stands in for Minecraft's sound event constants.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11911_ = new SoundEvent("entity.generic.drink");
    public static final SoundEvent f_12275_ = new SoundEvent("entity.player.levelup");

    private SoundEvents() {
    }
}
