// Stands in for Forge's simple channel; its one client is in this process.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> deliveries = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        deliveries.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    /**
     * The target is ignored: the message is encoded, decoded and handled at once here, not sent to
     * that player.
     */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        Consumer<Object> delivery = deliveries.get(message.getClass());
        if (delivery == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        }
        delivery.accept(message);
    }
}
