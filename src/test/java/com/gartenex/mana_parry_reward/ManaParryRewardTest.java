/*
 * Boots the whole mod once through the example's boot, then drives it through the shared game:
 * players join, use items, tick, render the overlay and run commands, and each test checks mana,
 * item damage, tooltips, drawn overlay commands or brewing results. Helpers make a fresh, uniquely
 * named player per call, look items up by registry id and advance the game tick by tick. Because
 * the game, the registries and the JEI registration are static, tests share players and
 * registrations, so counts such as the reset command's result are taken from the live player list
 * rather than fixed.
 */
package com.gartenex.mana_parry_reward;

import static org.junit.jupiter.api.Assertions.*;

import com.gartenex.mana_parry_reward.brewing.ManaPotionRefillBrewingRecipe;
import com.gartenex.mana_parry_reward.client.ManaParryRewardOverlay;
import com.gartenex.mana_parry_reward.example.ManaParryRewardExample;
import com.gartenex.mana_parry_reward.item.ManaPotionItem;
import com.gartenex.mana_parry_reward.mixin.BrewingStandBlockEntityAccessor;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.network.SyncManaPacket;
import io.redspace.ironsspellbooks.setup.PacketDistributor;

import java.util.*;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.brewing.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.*;

import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.skill.guard.PerfectBulwarkSkill;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.entity.eventlistener.*;

/**
 * The jobs, through the mod as the example's boot joins it to the stand-in host, then the rules they rest on.
 */
class ManaParryRewardTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private static Minecraft game;
    /**
     * Never reset, so each joined player gets a new name: Player1, Player2 and so on.
     */
    private static int players;

    @BeforeAll
    static void boot() throws Exception {
        game = ManaParryRewardExample.boot();
    }

    static ServerPlayer join(int permissionLevel, boolean creative, ItemStack held) {
        ServerPlayer player = game.join("Player" + ++players, permissionLevel, creative);
        player.setItemInHand(HAND, held);
        return player;
    }

    /**
     * Ids containing "ink" resolve in the irons_spellbooks namespace and all others in this mod's:
     * epic_ink gives irons_spellbooks:epic_ink, heal_rune gives mana_parry_reward:heal_rune.
     */
    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath(
                id.contains("ink") ? "irons_spellbooks" : "mana_parry_reward", id));
    }

    /**
     * damage counts spent uses out of the tier's tier * 3, so potion(2, 6) is a tier-2 potion with
     * all 6 uses spent and potion(5, 0) is full.
     */
    static ItemStack potion(int tier, int damage) {
        ItemStack stack = new ItemStack(item("mana_potion" + tier));
        stack.m_41721_(damage);
        return stack;
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, game.level, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    // Checks both the server's mana and the last mana the player's client was sent.
    static void assertMana(float mana, ServerPlayer player) {
        List<Object> sent = PacketDistributor.sentTo(player);
        assertEquals(mana, MagicData.getPlayerMagicData(player).getMana());
        // With no packet sent yet the client side counts as 0 mana, so a player who never gained
        // mana passes assertMana(0, ...).
        assertEquals(mana, sent.isEmpty() ? 0 : ((SyncManaPacket) sent.get(sent.size() - 1)).mana());
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            game.tick();
        }
    }

    /**
     * Slot 0 holds the bottle and slot 3 the ingredient; the one tick lets the stand pick a recipe
     * and set its brew time, which callers read, or 0 when nothing brews.
     */
    static BrewingStandBlockEntity brew(ItemStack bottle, String ingredient) {
        BrewingStandBlockEntity stand = new BrewingStandBlockEntity();
        stand.setItem(0, bottle);
        stand.setItem(3, new ItemStack(item(ingredient)));
        game.level.brewingStands.add(stand);
        tick(1);
        return stand;
    }

    @Test
    void job1StartRegistersEverything() {
        assertEquals(ManaParryRewardConfig.SPEC, ModLoadingContext.get().configs.get(0).spec());
        // Index 0 holds because setup adds the refill recipe before any test adds its own.
        assertInstanceOf(ManaPotionRefillBrewingRecipe.class, BrewingRecipeRegistry.getRecipes().get(0));
        assertTrue(game.gui.overlays.containsValue(ManaParryRewardOverlay.INSTANCE));
        // The stand can only be cast to the accessor if the mixin was woven into it at load.
        assertInstanceOf(BrewingStandBlockEntityAccessor.class, new BrewingStandBlockEntity());
    }

    @Test
    void job2ItemsAndCreativeTab() {
        // Drinking ticks per tier: 26 for tiers 1 to 3, 20 for 4 and 5, 16 for 6 and 7.
        int[] useTicks = {26, 26, 26, 20, 20, 16, 16};
        for (int tier = 1; tier <= 7; tier++) {
            ManaPotionItem potion = (ManaPotionItem) item("mana_potion" + tier);
            // Tier 5, for example, has 15 uses, drinks in 20 ticks and restores 10 + 5 * 10 = 60
            // mana.
            assertEquals(List.of(tier, tier * 3, useTicks[tier - 1], "Restores " + (10 + tier * 10) + " mana"),
                    List.of(potion.getTier(), potion.getMaxDamage(), potion.m_8105_(null), tooltip(potion(tier, 0)).get(0)));
        }
        assertEquals(16, item("heal_rune").getMaxStackSize());

        CreativeModeTab tab = Registries.f_279569_.getValue(ResourceLocation.fromNamespaceAndPath("mana_parry_reward", "main"));
        List<Item> shown = tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        // The tab shows the seven potions in tier order and then the rune as its eighth item, with
        // the tier-7 potion as icon.
        assertEquals(List.of("Mana Parry Reward", item("mana_potion7"), item("mana_potion1"), item("heal_rune"), 8),
                List.of(tab.title.getString(), tab.icon.get().m_41720_(), shown.get(0), shown.get(7), shown.size()));
    }

    @Test
    void job3DrinkingAPotion() {
        ServerPlayer player = join(0, false, potion(5, 0));
        assertEquals(InteractionResult.CONSUME, game.useItem(player, HAND));
        // Tier 5 drinks in 20 ticks, so after 19 no mana has arrived and the 20th tick delivers
        // all 60.
        tick(19);
        assertMana(0, player);
        tick(1);
        assertMana(60, player);
        assertEquals(1, player.m_21120_(HAND).m_41773_());
        // Tier 5 falls in the 1.0-second cooldown bucket, hence "Cooldown: 1s"; 20 ticks later the
        // potion can be used again.
        assertEquals(List.of("Restores 60 mana", "Cooldown: 1s"), tooltip(player.m_21120_(HAND)));
        assertEquals(InteractionResult.FAIL, game.useItem(player, HAND));
        tick(20);
        assertEquals(InteractionResult.CONSUME, game.useItem(player, HAND));
    }

    @Test
    void emptyPotionIsRefusedUnlessCreative() {
        assertEquals(InteractionResult.FAIL, game.useItem(join(0, false, potion(2, 6)), HAND));

        // A creative player may drink an empty potion: mana still arrives (10 + 20 = 30), damage
        // stays at 6 and the cooldown is still set.
        ServerPlayer creative = join(0, true, potion(2, 6));
        game.useItem(creative, HAND);
        tick(26);
        assertMana(30, creative);
        assertEquals(6, creative.m_21120_(HAND).m_41773_());
        assertTrue(creative.m_36335_().m_41519_(item("mana_potion2")));
    }

    @Test
    void job4and12RuneGrowsTheRewardAndItsMessageShowsOnTheOverlay() {
        ServerPlayer player = join(0, false, new ItemStack(item("heal_rune"), 2));
        assertEquals(InteractionResult.SUCCESS, game.useItem(player, HAND));
        // One rune raises growth by the default growthPerUse of 1 and takes one item from the
        // stack of two.
        assertEquals(List.of(1, 1), List.of(ManaGrowthData.getGrowth(player), player.m_21120_(HAND).getCount()));
        // "now 4" is the default base of 3 plus growth 1; the 162-wide background is centred as
        // (320 - 162) / 2 = 79, and the text is inset to 85.
        assertEquals(List.of("fill 79,8 241,23 #A0000000", "text 85,11 #FFFF55 Parry mana heal +1, now 4"),
                game.render(320, 240).drawn);
        assertEquals(List.of("Use: parry mana heal +1", "Parry mana heal caps at 10"), tooltip(player.m_21120_(HAND)));

        // The debounce refuses a second use at once.
        assertEquals(InteractionResult.FAIL, game.useItem(player, HAND));
        // The message lasts 60 ticks: after 59 both draw commands remain, and the 60th tick clears
        // them.
        tick(59);
        assertEquals(2, game.render(320, 240).drawn.size());
        tick(1);
        assertEquals(List.of(), game.render(320, 240).drawn);
    }

    @Test
    void runeAtTheCapConsumesNothing() {
        ServerPlayer player = join(0, false, new ItemStack(item("heal_rune")));
        // Growth 7 plus the base 3 already reaches the cap of 10, so the rune is refused and not
        // consumed; the longer message starts further left, at x 19.
        ManaGrowthData.setGrowth(player, 7);
        assertEquals(InteractionResult.FAIL, game.useItem(player, HAND));
        assertEquals(List.of(7, 1), List.of(ManaGrowthData.getGrowth(player), player.m_21120_(HAND).getCount()));
        assertEquals("text 19,11 #FFFF55 Parry mana heal is already at its maximum of 10", game.render(320, 240).drawn.get(1));
    }

    @Test
    void job5ParriedHitGrantsTheReward() {
        ServerPlayer player = join(0, false, ItemStack.f_41583_);
        ManaGrowthData.setGrowth(player, 2);
        ServerPlayerPatch patch = new ServerPlayerPatch(player);
        // A hit that is not parried grants nothing.
        patch.tryHurt(new DamageSource(), 4);
        assertMana(0, player);

        patch.getEventListener().addEventListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK,
                event -> ((TakeDamageEvent.Attack) event).setParried(true));
        // With the listener marking the attack parried, no damage gets through and mana rises by
        // base 3 + growth 2 = 5.
        assertEquals(0, patch.tryHurt(new DamageSource(), 4).damage());
        assertMana(5, player);
    }

    @Test
    void job6DodgeGrantsTheReward() {
        ServerPlayer player = join(0, false, ItemStack.f_41583_);
        // With no growth, a successful dodge pays the base 3.
        new ServerPlayerPatch(player).onDodgeSuccess(new DamageSource(), new Vec3());
        assertMana(3, player);
    }

    @Test
    void job7PerfectBulwarkRewardsTheEndOfAParryOnce() {
        ServerPlayer player = join(0, false, ItemStack.f_41583_);
        SkillContainer container = new SkillContainer(new ServerPlayerPatch(player));
        PerfectBulwarkSkill skill = new PerfectBulwarkSkill();
        skill.updateContainer(container);
        // An update while not parrying pays nothing.
        assertMana(0, player);

        container.getDataManager().setDataSync(WOMSkillDataKeys.PARRYING.get(), true);
        skill.updateContainer(container);
        skill.updateContainer(container);
        // Two updates with PARRYING set still pay 3 in total, not 6.
        assertMana(3, player);
    }

    @Test
    void job8CheckAndResetTwoPlayers() throws CommandSyntaxException {
        ServerPlayer operator = join(2, false, ItemStack.f_41583_);
        ServerPlayer other = join(0, false, ItemStack.f_41583_);
        ManaGrowthData.setGrowth(operator, 2);
        ManaGrowthData.setGrowth(other, 9);
        List<String> feedback = new ArrayList<>();
        CommandSourceStack source = operator.createCommandSourceStack(message -> feedback.add(message.getString()));

        // Without a name, check reports on the player running the command.
        game.commands.execute("manaparryreward check", source);
        game.commands.execute("manaparryreward check " + other.m_7755_().getString(), source);
        // Growth 9 would give 3 + 9 = 12, but the total is capped at 10.
        assertEquals(List.of(operator.m_7755_().getString() + " restores 5 mana on a parry",
                other.m_7755_().getString() + " restores 10 mana on a parry"), feedback);

        // reset @a returns how many players it reset, which includes players joined by earlier
        // tests.
        assertEquals(game.level.players.size(), game.commands.execute("manaparryreward reset @a", source));
        assertEquals(List.of(0, 0), List.of(ManaGrowthData.getGrowth(operator), ManaGrowthData.getGrowth(other)));
    }

    @Test
    void commandMistakesAreRefused() {
        ServerPlayer player = join(0, false, ItemStack.f_41583_);
        // A console source has no player entity and permission level 4.
        CommandSourceStack console = new CommandSourceStack(game.level, null, 4, message -> { });
        CommandSourceStack plain = player.createCommandSourceStack(message -> { });

        assertEquals("A player is required to run this command here", assertThrows(CommandSyntaxException.class,
                () -> game.commands.execute("manaparryreward check", console)).getMessage());
        assertEquals("No player was found", assertThrows(CommandSyntaxException.class,
                () -> game.commands.execute("manaparryreward check Somebody", console)).getMessage());
        // A permission-0 player may neither check another player nor reset; both are refused with
        // a syntax exception.
        assertThrows(CommandSyntaxException.class,
                () -> game.commands.execute("manaparryreward check " + player.m_7755_().getString(), plain));
        assertThrows(CommandSyntaxException.class, () -> game.commands.execute("manaparryreward reset", plain));
    }

    @Test
    void job9and10RefillInTheConfiguredTime() {
        BrewingStandBlockEntity stand = brew(potion(6, 9), "epic_ink");
        // Both refills, tier 6 with 9 of 18 uses spent and tier 7 with 1 spent, take the
        // configured 300 ticks whichever ink is used.
        assertEquals(List.of(300, 300), List.of(stand.getBrewTime(), brew(potion(7, 1), "legendary_ink").getBrewTime()));
        tick(300);
        // After 300 ticks the potion is full again (damage 0) and the ink is used up.
        assertEquals(List.of(item("mana_potion6"), 0), List.of(stand.getItem(0).m_41720_(), stand.getItem(0).m_41773_()));
        assertTrue(stand.getItem(3).isEmpty());
    }

    @Test
    void brewingRefusesOtherPotionsAndIngredientsAndKeepsOtherRecipesTimes() {
        // No brew starts for a tier-4 potion, a full tier-5 potion, or a rune as ingredient.
        assertEquals(List.of(0, 0, 0), List.of(brew(potion(4, 6), "epic_ink").getBrewTime(),
                brew(potion(5, 0), "epic_ink").getBrewTime(), brew(potion(5, 7), "heal_rune").getBrewTime()));

        Item water = new Item(new Item.Properties());
        BrewingRecipeRegistry.addRecipe(new IBrewingRecipe() {
            public boolean isInput(ItemStack input) {
                return input.m_41720_() == water;
            }

            public boolean isIngredient(ItemStack ingredient) {
                return true;
            }

            public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
                return isInput(input) ? ingredient : ItemStack.f_41583_;
            }
        });
        // Another recipe keeps the usual 400-tick brew, so the 300-tick time applies only to the
        // refill.
        assertEquals(400, brew(new ItemStack(water), "epic_ink").getBrewTime());
    }

    @Test
    void job11JeiShowsRefillsForTiersFiveToSeven() {
        List<IJeiBrewingRecipe> recipes = ManaParryRewardExample.JEI.getRecipes(RecipeTypes.BREWING);
        // Only tiers 5 to 7 get a refill recipe in JEI, listed in tier order.
        assertEquals(3, recipes.size());
        for (int tier = 5; tier <= 7; tier++) {
            IJeiBrewingRecipe recipe = recipes.get(tier - 5);
            // The shown input has tier * 3 / 2 uses spent with integer division: 15 / 2 = 7 for
            // tier 5, 21 / 2 = 10 for tier 7.
            assertEquals(List.of(item("mana_potion" + tier), tier * 3 / 2, item("mana_potion" + tier), 0,
                    item("epic_ink"), item("legendary_ink")), List.of(recipe.potionInput().m_41720_(),
                    recipe.potionInput().m_41773_(), recipe.potionOutput().m_41720_(), recipe.potionOutput().m_41773_(),
                    recipe.ingredients().get(0).m_41720_(), recipe.ingredients().get(1).m_41720_()));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void job13ConfigDefaultsAndAChangeReadOnTheNextUse() {
        ForgeConfigSpec spec = ModLoadingContext.get().configs.get(0).spec();
        // The eight defaults in the spec's order, ending with the overlay position.
        assertEquals(List.of(3, 10, 1, 15, 1.2, 1.0, 0.8, OverlayPosition.TOP_CENTER),
                spec.values().values().stream().map(value -> (Object) value.get()).toList());

        ForgeConfigSpec.ConfigValue<Integer> growthPerUse = (ForgeConfigSpec.ConfigValue<Integer>) spec.values().get("growthPerUse");
        // Set just before the use, so the new value must be read when the rune is used and not
        // cached at boot.
        growthPerUse.set(2);
        ServerPlayer player = join(0, false, new ItemStack(item("heal_rune")));
        game.useItem(player, HAND);
        // Restored before the assertion so other tests keep the default even if it fails.
        growthPerUse.set(1);
        assertEquals(2, ManaGrowthData.getGrowth(player));
    }

    @Test
    void cooldownBucketsAndOverlayPositions() {
        // Cooldown buckets: 0 to 3 give 1.2 s, 4 and 5 give 1.0 s, 6 and above give 0.8 s.
        assertEquals(List.of(1.2, 1.2, 1.0, 1.0, 0.8, 0.8), List.of(0, 3, 4, 5, 6, 9).stream()
                .map(ManaParryRewardConfig::getPotionCooldownSeconds).toList());
        // Left and top sit at the margin 4; centre is (320 - 100) / 2 = 110 and (240 - 30) / 2 =
        // 105; right is 320 - 100 - 4 = 216 and bottom 240 - 30 - 4 = 206.
        assertEquals(List.of(4, 110, 216, 4, 105, 206), List.of(
                OverlayPosition.MIDDLE_LEFT.resolveX(320, 100, 4), OverlayPosition.TOP_CENTER.resolveX(320, 100, 4),
                OverlayPosition.BOTTOM_RIGHT.resolveX(320, 100, 4), OverlayPosition.TOP_RIGHT.resolveY(240, 30, 4),
                OverlayPosition.CENTER.resolveY(240, 30, 4), OverlayPosition.BOTTOM_LEFT.resolveY(240, 30, 4)));
    }
}
