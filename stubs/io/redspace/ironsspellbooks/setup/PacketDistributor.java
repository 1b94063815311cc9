// Stands in for Iron's Spellbooks' packet distributor; it keeps what each player was sent.
package io.redspace.ironsspellbooks.setup;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor {
    private static final Map<ServerPlayer, List<Object>> SENT = new WeakHashMap<>();

    public static void sendToPlayer(ServerPlayer player, Object message) {
        SENT.computeIfAbsent(player, key -> new ArrayList<>()).add(message);
    }

    public static List<Object> sentTo(ServerPlayer player) {
        return SENT.getOrDefault(player, List.of());
    }

    private PacketDistributor() {
    }
}
