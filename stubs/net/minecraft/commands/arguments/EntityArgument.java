// Stands in for Minecraft's entity argument, for a player name or @a.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument {
    public static ArgumentType<String> m_91470_() {
        return token -> token;
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        // Only @a and an exact name match here; other selectors such as @p or @s match nobody,
        // unlike Minecraft.
        List<ServerPlayer> players = context.getSource().level().players.stream()
                .filter(player -> selector.equals("@a") || player.m_7755_().getString().equals(selector))
                .toList();
        if (players.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return players;
    }

    private EntityArgument() {
    }
}
