/*
 * Keeps ImageHeaderParser instances in insertion order. Both methods synchronize on the registry,
 * and getListeners returns the backing list itself.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry4 {
    public final List<ImageHeaderParser> listeners = new ArrayList();

    public synchronized List<ImageHeaderParser> getListeners() {
        return listeners;
    }

    public synchronized void addListener(ImageHeaderParser imageHeaderParser) {
        this.listeners.add(imageHeaderParser);
    }
}
