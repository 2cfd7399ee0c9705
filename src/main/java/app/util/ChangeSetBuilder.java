/*
 * Collects items, a mode and an optional source for a ChangeSet, starting from an empty list,
 * Metadata.DEFAULT and no source. The setters return this for chaining, and build passes the
 * current fields to the ChangeSet constructor, with the list reference given as stored.
 */
package app.util;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public final class ChangeSetBuilder {
    @Nullable
    public ChangeSource source;
    public List<ChangeEntry> items = Collections.emptyList();
    public Metadata mode = Metadata.DEFAULT;

    public ChangeSet build() {
        return new ChangeSet(this.items, this.mode, this.source);
    }

    public ChangeSetBuilder setItems(List<ChangeEntry> list) {
        this.items = list;
        return this;
    }

    public ChangeSetBuilder setMode(Metadata mode) {
        this.mode = mode;
        return this;
    }

    public ChangeSetBuilder setSource(@Nullable ChangeSource source) {
        this.source = source;
        return this;
    }
}
