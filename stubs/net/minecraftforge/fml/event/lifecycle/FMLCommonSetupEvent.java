// Stands in for Forge's common setup event.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
    // Runs the work on the game thread; this host has only that one.
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
