// Stands in for Minecraft's packet buffer; reading starts from what was written before the first read.
package net.minecraft.network;

import java.io.*;

import net.minecraft.network.chat.Component;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private ObjectOutputStream writer;
    private ObjectInputStream reader;

    public FriendlyByteBuf m_130083_(Component component) {
        try {
            writer = writer != null ? writer : new ObjectOutputStream(bytes);
            // Uses Java serialization rather than Minecraft's JSON text encoding, so only
            // serializable components round-trip.
            writer.writeObject(component);
            writer.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public Component m_130238_() {
        try {
            reader = reader != null ? reader : new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (Component) reader.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
