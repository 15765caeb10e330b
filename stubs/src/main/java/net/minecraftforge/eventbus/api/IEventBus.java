// Stand-in for Forge's event bus: listeners by event type, called in the order they were added.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Listener<?>> listeners = new ArrayList<>();

    private record Listener<T>(Class<T> type, Consumer<T> consumer) {
        void accept(Object event) {
            if (type.isInstance(event)) {
                consumer.accept(type.cast(event));
            }
        }
    }

    public <T> void addListener(Class<T> type, Consumer<T> consumer) {
        listeners.add(new Listener<>(type, consumer));
    }

    public void post(Object event) {
        for (Listener<?> listener : listeners) {
            listener.accept(event);
        }
    }
}
