/*
 * Holds what one name resolution produced, the address groups and their metadata, as an immutable
 * pair. The nested builder starts from an empty list and Metadata.EMPTY, so either setter may be
 * skipped before build.
 */
package app.util;

import java.util.Collections;
import java.util.List;

/** What a name resolver found: the address groups and their attributes. */
public final class BatchInfo {
    public final List<BatchEntry> batch;
    public final Metadata metadata;

    public BatchInfo(List<BatchEntry> batch, Metadata metadata) {
        // This wraps the list rather than copying it, so later changes to the caller's list still
        // show through this read-only view.
        this.batch = Collections.unmodifiableList(batch);
        this.metadata = metadata;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<BatchEntry> getBatch() {
        return batch;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** Builds a {@link BatchInfo}. */
    public static final class Builder {
        public List<BatchEntry> batch = Collections.emptyList();
        public Metadata metadata = Metadata.EMPTY;

        public Builder setBatch(List<BatchEntry> batch) {
            this.batch = batch;
            return this;
        }

        public Builder setMetadata(Metadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public BatchInfo build() {
            return new BatchInfo(batch, metadata);
        }
    }
}
