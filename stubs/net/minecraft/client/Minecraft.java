// Stands in for the single-player game: client and integrated server in one process.
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    public final Level level = new Level(false);
    public final ForgeGui gui = new ForgeGui();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    public ServerPlayer join(String name, int permissionLevel, boolean creative) {
        ServerPlayer player = new ServerPlayer(level, name, permissionLevel, creative);
        level.players.add(player);
        return player;
    }

    // A right click: the held item's use, whose stack goes back into the hand.
    public InteractionResult useItem(ServerPlayer player, InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = player.m_21120_(hand).m_41720_().m_7203_(level, player, hand);
        player.setItemInHand(hand, result.object());
        return result.result();
    }

    // One game tick: the server's level, then the client's tick events.
    public void tick() {
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public GuiGraphics render(int width, int height) {
        GuiGraphics graphics = new GuiGraphics();
        gui.overlays.values().forEach(overlay -> overlay.render(gui, graphics, 0, width, height));
        return graphics;
    }
}
