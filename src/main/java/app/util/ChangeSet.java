package app.util;

import java.util.Collections;
import java.util.List;

/** A resolution result: the address groups found, their attributes and where they came from. */
public final class ChangeSet {
    public final List<ChangeEntry> items;
    public final Metadata mode;
    public final ChangeSource source;

    public ChangeSet(List<ChangeEntry> items, Metadata mode, ChangeSource source) {
        this.items = Collections.unmodifiableList(items);
        this.mode = mode;
        this.source = source;
    }

    public List<ChangeEntry> getItems() {
        return items;
    }

    public Metadata getMode() {
        return mode;
    }

    public ChangeSource getSource() {
        return source;
    }
}
