package app.util;

import java.util.ArrayList;
import java.util.List;

/** The steps recorded for a retried stream, with the stream they belong to. */
public final class ListenerHolder {
    public final EventRegistry<?> owner;
    public final List<Writer2> listeners = new ArrayList<>();

    public ListenerHolder(EventRegistry<?> owner) {
        this.owner = owner;
    }
}
