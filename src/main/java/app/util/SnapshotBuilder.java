/*
 * Collects a status object, a position and an item list through chained setters. Each build call
 * makes a new Snapshot from the values set so far, so the builder can be reused after a build.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects a channel's statistics: its state, where it stands and its sub-entries; {@link #build} fixes them. */
public final class SnapshotBuilder {
    /**
     * Null until set; build passes it through unchanged.
     */
    private Object status;
    /**
     * Zero until set.
     */
    private long position;
    private List<Object> items = Collections.emptyList();

    public SnapshotBuilder setStatus(Object status) {
        this.status = status;
        return this;
    }

    public SnapshotBuilder setPosition(long position) {
        this.position = position;
        return this;
    }

    public SnapshotBuilder setItems(List<?> items) {
        // The caller's list is copied and then wrapped, so later changes to it do not reach a
        // snapshot, and the snapshot's list cannot be modified. A null list throws here.
        this.items = Collections.unmodifiableList(new ArrayList<Object>(items));
        return this;
    }

    public Snapshot build() {
        return new Snapshot(status, position, items);
    }

    /** The statistics as built. */
    public static final class Snapshot {
        public final Object status;
        public final long position;
        public final List<Object> items;

        /**
         * Package-private, so code outside the package gets instances only through build.
         */
        Snapshot(Object status, long position, List<Object> items) {
            this.status = status;
            this.position = position;
            this.items = items;
        }

        @Override
        public String toString() {
            return "Snapshot{status=" + status + ", position=" + position + ", items=" + items + '}';
        }
    }
}
