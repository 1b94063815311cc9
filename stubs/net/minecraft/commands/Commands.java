// Stands in for Minecraft's command helpers.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public final class Commands {
    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return ArgumentBuilder.literal(name);
    }

    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, ArgumentType<?> type) {
        return ArgumentBuilder.argument(name, type);
    }

    private Commands() {
    }
}
