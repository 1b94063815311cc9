/*
 * Sets up the mod's Forge network channel and sends overlay text from the server to one player.
 * register must run before sendOverlayMessage, because the channel only knows the packet under id
 * 0 once it is registered.
 */
package com.gartenex.mana_parry_reward.network;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ManaParryRewardNetwork {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server accept each other only when both report protocol "1", and a mismatch
     * refuses the connection.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("mana_parry_reward", "main"), () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        CHANNEL.registerMessage(0, ShowOverlayMessagePacket.class, ShowOverlayMessagePacket::encode,
                ShowOverlayMessagePacket::decode, ShowOverlayMessagePacket::handle);
    }

    public static void sendOverlayMessage(ServerPlayer player, Component message) {
        // The PLAYER target sends the packet only over this player's connection.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ShowOverlayMessagePacket(message));
    }

    private ManaParryRewardNetwork() {
    }
}
