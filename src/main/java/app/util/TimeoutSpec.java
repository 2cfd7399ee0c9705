/*
 * An immutable pair of a duration and its TimeUnit; the unit goes through
 * Preconditions6.checkNotNull, while duration is stored unchecked, so zero or negative values are
 * kept.
 */
package app.util;

import java.util.concurrent.TimeUnit;

/**
 * 设置超时的管理类
 */
public final class TimeoutSpec {
    public final long duration;

    /**
     * Time unit for duration.
     */
    public final TimeUnit unit;

    public static long getDuration(TimeoutSpec spec) {
        return spec.duration;
    }

    public static TimeUnit getUnit(TimeoutSpec spec) {
        return spec.unit;
    }

    public TimeoutSpec(long duration, TimeUnit unit) {
        this.duration = duration;
        this.unit = Preconditions6.checkNotNull(unit);
    }

}
