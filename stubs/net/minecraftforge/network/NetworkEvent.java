// Stands in for Forge's network event.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        // Runs the work on the game thread; this host has only that one.
        public void enqueueWork(Runnable work) {
            work.run();
        }

        // Nothing here resends an unhandled packet.
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
