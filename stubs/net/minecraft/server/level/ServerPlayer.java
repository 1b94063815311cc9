// Stands in for Minecraft's server player.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final int permissionLevel;

    public ServerPlayer(Level level, String name, int permissionLevel, boolean creative) {
        super(level, name, creative);
        this.permissionLevel = permissionLevel;
    }

    /**
     * Here output goes to the given consumer, not to the player.
     */
    public CommandSourceStack createCommandSourceStack(Consumer<Component> output) {
        return new CommandSourceStack(m_9236_(), this, permissionLevel, output);
    }
}
