/*
 * Declares the mod's Forge config in a static initializer that defines each option on one builder,
 * then builds SPEC from it last. The value fields hold live config entries, so callers read them
 * with get() at use time. getPotionCooldownSeconds maps a potion tier onto the three cooldown
 * options.
 */
package com.gartenex.mana_parry_reward;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Forge config for the mana parry/dodge reward.
 *
 * Our reward: the Heal Rune item grants growth to the mana restored on a
 * successful parry/dodge. These options control the base heal, the per-use
 * growth increment, the cap, the mana potion refill and cooldowns, and the
 * rune overlay position.
 */
public final class ManaParryRewardConfig {

    /**
     * Built only after every option below is defined on the same builder, so the spec covers all
     * the value fields.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue BASE_MANA_HEAL;
    public static final ForgeConfigSpec.IntValue MAX_MANA_HEAL;
    public static final ForgeConfigSpec.IntValue GROWTH_PER_USE;
    public static final ForgeConfigSpec.IntValue POTION_BREW_REFILL_SECONDS;
    public static final ForgeConfigSpec.DoubleValue POTION_COOLDOWN_SECONDS_TIER_1_TO_3;
    public static final ForgeConfigSpec.DoubleValue POTION_COOLDOWN_SECONDS_TIER_4_TO_5;
    public static final ForgeConfigSpec.DoubleValue POTION_COOLDOWN_SECONDS_TIER_6_TO_7;
    public static final ForgeConfigSpec.EnumValue<OverlayPosition> OVERLAY_POSITION;

    /**
     * Returns the per-item drink cooldown (in seconds) for a mana potion tier.
     */
    public static double getPotionCooldownSeconds(int tier) {
        // Tiers fall into bands by upper bound: tier 2 uses the 1-3 option, tier 5 the 4-5 option,
        // and tier 6 or anything higher, such as 9, the 6-7 option; tier 0 or a negative tier also
        // lands in the first band.
        if (tier <= 3) {
            return POTION_COOLDOWN_SECONDS_TIER_1_TO_3.get();
        }
        if (tier <= 5) {
            return POTION_COOLDOWN_SECONDS_TIER_4_TO_5.get();
        }
        return POTION_COOLDOWN_SECONDS_TIER_6_TO_7.get();
    }

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Default 3 in range 1 to 10; a player with no growth gets exactly this amount per parry.
        BASE_MANA_HEAL = builder
                .comment("Base amount of Iron's Spellbooks mana restored on a successful parry, before the player's Heal Rune growth bonus (see ManaGrowthData) is added on top.")
                .defineInRange("baseManaHeal", 3, 1, 10);

        // Applied with Math.min in computeParryHealAmount: base 3 plus growth 9 gives 12, which is
        // cut to 10. The cap's lower bound of 5 is below base's upper bound of 10, so base 10 with
        // cap 5 yields 5.
        MAX_MANA_HEAL = builder
                .comment("Hard cap on the total parry mana heal (base + growth bonus combined).")
                .defineInRange("maxManaHeal", 10, 5, 30);

        GROWTH_PER_USE = builder
                .comment("How much the parry mana-heal growth bonus increases each time a Heal Rune is consumed.")
                .defineInRange("growthPerUse", 1, 1, 5);

        POTION_BREW_REFILL_SECONDS = builder
                .comment("Brewing time (in seconds) to refill a tier 5-7 Mana Potion at a brewing stand using Epic or Legendary Ink.")
                .defineInRange("potionBrewRefillSeconds", 15, 5, 40);

        POTION_COOLDOWN_SECONDS_TIER_1_TO_3 = builder
                .comment("Vanilla-style per-item cooldown (in seconds) after drinking a tier 1-3 Mana Potion.")
                .defineInRange("potionCooldownSecondsTier1to3", 1.2, 0.1, 10.0);

        POTION_COOLDOWN_SECONDS_TIER_4_TO_5 = builder
                .comment("Vanilla-style per-item cooldown (in seconds) after drinking a tier 4-5 Mana Potion.")
                .defineInRange("potionCooldownSecondsTier4to5", 1.0, 0.1, 10.0);

        POTION_COOLDOWN_SECONDS_TIER_6_TO_7 = builder
                .comment("Vanilla-style per-item cooldown (in seconds) after drinking a tier 6-7 Mana Potion.")
                .defineInRange("potionCooldownSecondsTier6to7", 0.8, 0.1, 10.0);

        // defineEnum limits the value to OverlayPosition constants and falls back to TOP_CENTER.
        OVERLAY_POSITION = builder
                .comment("Screen position for the Heal Rune usage overlay notification.",
                         "One of: TOP_LEFT, TOP_CENTER, TOP_RIGHT, MIDDLE_LEFT, CENTER, MIDDLE_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT")
                .defineEnum("overlayPosition", OverlayPosition.TOP_CENTER);

        SPEC = builder.build();
    }

    private ManaParryRewardConfig() {
    }
}
