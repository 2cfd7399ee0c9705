/*
 * Builds the BatchInfo that a name resolver reports from a list of address groups and metadata.
 * Both values start with defaults, so build can be called without either setter.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds what a name resolver reports (a {@link BatchInfo}) from its address groups. */
public final class ResolutionResult {
    private ResolutionResult() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds a {@link BatchInfo}. */
    public static final class Builder {
        /**
         * The defaults, an empty list and Metadata.EMPTY, mean an unset builder yields an empty
         * result rather than nulls.
         */
        public List<AddressGroup> addresses = Collections.emptyList();
        public Metadata metadata = Metadata.EMPTY;

        public Builder setAddresses(List<AddressGroup> addresses) {
            this.addresses = addresses;
            return this;
        }

        public Builder setMetadata(Metadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public BatchInfo build() {
            // The addresses are copied into a new list, so later changes to the caller's list do
            // not reach the built BatchInfo.
            return new BatchInfo(new ArrayList<BatchEntry>(addresses), metadata);
        }
    }
}
