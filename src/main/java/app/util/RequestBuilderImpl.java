/*
 * Collects five settings through fluent setters and turns them into a PollingConfig. The setters
 * can be called in any order and any number of times, with the last call winning. build then
 * checks that every field has been set and passes the five values on unchanged.
 */
package app.util;

public final class RequestBuilderImpl extends RequestBuilder6 {
    /**
     * Each field is boxed, so null means its setter has not been called yet; build relies on this.
     */
    public Long maxSizeBytes;
    public Integer maxEntries;
    public Integer maxItems;
    public Long maxAgeMillis;
    public Integer maxChunkBytes;

    /**
     * Each setter fills the field paired with it here: setTimestamp sets maxSizeBytes, setRows
     * sets maxEntries, setColumns sets maxItems, setDeadline sets maxAgeMillis and setCount sets
     * maxChunkBytes.
     */
    @Override
    public RequestBuilder6 setTimestamp(long timestamp) {
        this.maxSizeBytes = timestamp;
        return this;
    }

    @Override
    public RequestBuilder6 setRows(int rows) {
        this.maxEntries = rows;
        return this;
    }

    @Override
    public RequestBuilder6 setColumns(int columns) {
        this.maxItems = columns;
        return this;
    }

    @Override
    public RequestBuilder6 setDeadline(long deadline) {
        this.maxAgeMillis = deadline;
        return this;
    }

    @Override
    public RequestBuilder6 setCount(int count) {
        this.maxChunkBytes = count;
        return this;
    }

    @Override
    public CacheConfig build() {
        // Gathers the property name of every null field before failing. For example, if only
        // setRows and setDeadline were skipped, the message is "Missing required properties:
        // loadBatchSize eventCleanUpAge".
        String missing = "";
        if (maxSizeBytes == null) {
            missing += " maxStorageSizeInBytes";
        }
        if (maxEntries == null) {
            missing += " loadBatchSize";
        }
        if (maxItems == null) {
            missing += " criticalSectionEnterTimeoutMs";
        }
        if (maxAgeMillis == null) {
            missing += " eventCleanUpAge";
        }
        if (maxChunkBytes == null) {
            missing += " maxBlobByteSizePerRow";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The arguments follow the same order as the fields, so the constructor's parameters must
        // keep that order.
        return new PollingConfig(maxSizeBytes, maxEntries, maxItems, maxAgeMillis, maxChunkBytes);
    }
}
