package app.util;

import java.util.List;

public final class TimedSegments {

    public final List<Segment<Route>> segments;

    public final long startTime;
    public final long endTime;

    public final long offset;
    public final long duration;

    public TimedSegments(
            long startTime,
            long endTime,
            long offset,
            long duration,
            List<Segment<Route>> segments) {

        this.startTime = startTime;
        this.endTime = endTime;

        this.offset = offset;
        this.duration = duration;

        this.segments = Preconditions6.copyOf(segments);
    }

}
