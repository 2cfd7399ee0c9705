/*
 * Holds a batch of instrumented entries, copied with Preconditions6.immutableCopy at construction,
 * together with a last flag.
 */
package app.util;

import io.grpc.InternalInstrumented;
import java.util.List;

public final class EntryList {
    public final List<InternalInstrumented<TimedSegments>> entries;

    public final boolean last;

    public EntryList(List<InternalInstrumented<TimedSegments>> entries, boolean last) {
        this.entries = Preconditions6.immutableCopy(entries);
        this.last = last;
    }
}
