// Stand-in for Firebase (not served by any registry reached here): handles the events it is
// subscribed to.
package com.google.firebase.events;

public interface EventHandler {

    void handle(Event event);
}
