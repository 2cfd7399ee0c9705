/*
 * Keeps an insertion-ordered set of ListenerItem objects. Every method synchronizes on the
 * registry, and adding an item that is already present leaves the set unchanged.
 */
package app.util;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry2 {
    public final Set<ListenerItem> listeners = new LinkedHashSet<>();

    public synchronized void addListener(ListenerItem listener) {
        this.listeners.add(listener);
    }

    public synchronized void removeListener(ListenerItem listener) {
        this.listeners.remove(listener);
    }

    public synchronized boolean containsListener(ListenerItem listener) {
        return this.listeners.contains(listener);
    }

    public synchronized int listenerCount() {
        return this.listeners.size();
    }
}
