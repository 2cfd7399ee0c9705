/*
 * Immutable record of start and end times, an offset, a duration and a list of instrumented route
 * segments; no relation between the four numbers is checked.
 */
package app.util;

import io.grpc.InternalInstrumented;
import java.util.List;

public final class TimedSegments {

    public final List<InternalInstrumented<Route>> segments;

    public final long startTime;
    public final long endTime;

    public final long offset;
    public final long duration;

    public TimedSegments(
            long startTime,
            long endTime,
            long offset,
            long duration,
            List<InternalInstrumented<Route>> segments) {

        this.startTime = startTime;
        this.endTime = endTime;

        this.offset = offset;
        this.duration = duration;

        // Stores whatever Preconditions6.copyOf returns for the given list.
        this.segments = Preconditions6.copyOf(segments);
    }

}
