/*
 * Mutable holder whose setters each store one count or time and return this, so an export can
 * chain all four calls.
 */
package app.util;

/** Builder of a channel's call counts, filled by {@link StatsCollector#exportTo}. */
public final class StatsRecordBuilder {
    public long startCount;
    public long successCount;
    public long failureCount;
    /**
     * Stored as given; the unit of this time is set by whatever fills it.
     */
    public long lastStartTime;

    public StatsRecordBuilder setStartCount(long value) {
        this.startCount = value;
        return this;
    }

    public StatsRecordBuilder setSuccessCount(long value) {
        this.successCount = value;
        return this;
    }

    public StatsRecordBuilder setFailureCount(long value) {
        this.failureCount = value;
        return this;
    }

    public StatsRecordBuilder setLastStartTime(long value) {
        this.lastStartTime = value;
        return this;
    }
}
