// Stands in for Minecraft's chat component.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, List.of(args), null);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, List.of(), null);
    }

    String getString();
}
