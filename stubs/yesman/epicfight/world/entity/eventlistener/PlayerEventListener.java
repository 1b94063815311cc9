// Stands in for Epic Fight's player event listener.
package yesman.epicfight.world.entity.eventlistener;

import java.util.*;
import java.util.function.Consumer;

public class PlayerEventListener {
    private final Map<EventType, List<Consumer<DetachablePlayerEvent<?>>>> listeners = new EnumMap<>(EventType.class);

    public void addEventListener(EventType type, Consumer<DetachablePlayerEvent<?>> listener) {
        listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(listener);
    }

    public boolean triggerEvents(EventType type, DetachablePlayerEvent<?> event) {
        List<Consumer<DetachablePlayerEvent<?>>> found = listeners.getOrDefault(type, List.of());
        found.forEach(listener -> listener.accept(event));
        return !found.isEmpty();
    }

    public enum EventType {
        TAKE_DAMAGE_EVENT_ATTACK
    }
}
