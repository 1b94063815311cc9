package com.gartenex.mana_parry_reward;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * {@code /manaparryreward} command: lets server operators inspect or reset a
 * player's Heal Rune growth (parry mana-heal bonus).
 *
 * <ul>
 *   <li>{@code /manaparryreward check [targets]} &mdash; report current parry mana heal</li>
 *   <li>{@code /manaparryreward reset [targets]} &mdash; set growth back to zero</li>
 * </ul>
 *
 * The {@code reset} subtree and {@code check} with explicit targets require
 * permission level 2. Defaults to the executing player when no targets are given.
 */
@Mod.EventBusSubscriber(modid = "mana_parry_reward")
public final class ManaParryRewardCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Permissions: check on yourself needs no level, check with targets needs level 2, and
        // every reset form needs level 2 because the requirement sits on the reset node itself.
        event.getDispatcher().register(Commands.m_82127_("manaparryreward")
                .then(Commands.m_82127_("check")
                        .executes(ctx -> check(ctx.getSource(), List.of(ctx.getSource().m_81375_())))
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .requires(source -> source.m_6761_(2))
                                .executes(ctx -> check(ctx.getSource(),
                                        EntityArgument.m_91477_(ctx, "targets")))))
                .then(Commands.m_82127_("reset")
                        .requires(source -> source.m_6761_(2))
                        .executes(ctx -> reset(ctx.getSource(), List.of(ctx.getSource().m_81375_())))
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .executes(ctx -> reset(ctx.getSource(),
                                        EntityArgument.m_91477_(ctx, "targets"))))));
    }

    /**
     * Reports the same figure the parry grant uses, so the message already includes the cap.
     */
    private static int check(CommandSourceStack source, Collection<ServerPlayer> targets) {
        for (ServerPlayer player : targets) {
            // Computed outside the message supplier, so the value shown is the one at execution
            // time.
            int amount = ManaParryRewardLogic.computeParryHealAmount(player);
            source.m_288197_(() -> Component.m_237110_(
                    "command.mana_parry_reward.check",
                    player.m_7755_(),
                    amount), false);
        }
        // The result is the number of players handled, so an empty selector returns 0.
        return targets.size();
    }

    private static int reset(CommandSourceStack source, Collection<ServerPlayer> targets) {
        for (ServerPlayer player : targets) {
            ManaGrowthData.resetGrowth(player);
            source.m_288197_(() -> Component.m_237110_(
                    "command.mana_parry_reward.reset",
                    player.m_7755_()), true);
        }
        // The result counts the players whose growth was reset.
        return targets.size();
    }

    private ManaParryRewardCommands() {
    }
}
