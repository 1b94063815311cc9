/*
 * Carries one chat Component from the server to the client, where receiving it shows the text
 * through the client overlay state. encode and decode must stay symmetric, writing and reading the
 * single component in the same form.
 */
package com.gartenex.mana_parry_reward.network;

import com.gartenex.mana_parry_reward.client.ManaParryRewardOverlayState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ShowOverlayMessagePacket {
    private final Component message;

    public ShowOverlayMessagePacket(Component message) {
        this.message = message;
    }

    public static void encode(ShowOverlayMessagePacket packet, FriendlyByteBuf buf) {
        buf.m_130083_(packet.message);
    }

    public static ShowOverlayMessagePacket decode(FriendlyByteBuf buf) {
        return new ShowOverlayMessagePacket(buf.m_130238_());
    }

    public static void handle(ShowOverlayMessagePacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();

        // enqueueWork moves the display onto the main thread, and the CLIENT check keeps the
        // client-only overlay class from being touched on a dedicated server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ManaParryRewardOverlayState.show(packet.message)
        ));

        // Marks the packet as handled so Forge does not treat it as unhandled.
        ctx.setPacketHandled(true);
    }
}
