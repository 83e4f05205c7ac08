// Stand-in for Firebase (not served by any registry reached here): a small event bus that
// delivers each published event to the handlers subscribed to its type, each through its own
// executor.
package com.google.firebase.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class EventBus implements Subscriber {

    private final Map<Class<?>, Map<EventHandler, Executor>> handlers = new HashMap<>();

    @Override
    public synchronized void subscribe(Class<?> type, Executor executor, EventHandler handler) {
        handlers.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(handler, executor);
    }

    public void publish(Event event) {
        List<Map.Entry<EventHandler, Executor>> subscribed;
        synchronized (this) {
            Map<EventHandler, Executor> handlersOfType = handlers.get(event.getType());
            if (handlersOfType == null) {
                return;
            }
            subscribed = new ArrayList<>(handlersOfType.entrySet());
        }
        for (Map.Entry<EventHandler, Executor> entry : subscribed) {
            entry.getValue().execute(() -> entry.getKey().handle(event));
        }
    }
}
