// Stand-in for Firebase (not served by any registry reached here): subscribes a handler to the
// events of a type, delivered through the given executor.
package com.google.firebase.events;

import java.util.concurrent.Executor;

public interface Subscriber {

    void subscribe(Class<?> type, Executor executor, EventHandler handler);
}
