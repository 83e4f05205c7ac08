// Stand-in for Firebase (not served by any registry reached here): an event of a type, with
// its payload.
package com.google.firebase.events;

public class Event {

    private final Class<?> type;
    private final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class<?> getType() {
        return type;
    }

    public Object getPayload() {
        return payload;
    }
}
