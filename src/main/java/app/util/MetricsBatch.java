/*
 * Immutable holder pairing a start and end time with a list of RangeCriteria entries; the list is
 * stored as passed, not copied.
 */
package app.util;

import java.util.List;

public final class MetricsBatch {
    public final long startTime;

    public final long endTime;

    public final List<RangeCriteria> entries;

    public MetricsBatch(long start, long end, List<RangeCriteria> entries) {
        this.startTime = start;
        this.endTime = end;
        this.entries = entries;
    }
}
