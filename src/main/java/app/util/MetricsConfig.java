/*
 * Immutable wrapper around a StorageMetrics value that may be null; it is encoded under the field
 * name storageMetrics.
 */
package app.util;

import com.google.firebase.encoders.annotations.Encodable;

public final class MetricsConfig {
    /**
     * Shared instance built by an empty builder; getDefault returns this same object.
     */
    public static final MetricsConfig DEFAULT = newBuilder().build();
    public final StorageMetrics metrics;

    public MetricsConfig(StorageMetrics metrics) {
        this.metrics = metrics;
    }

    public static MetricsConfigBuilder newBuilder() {
        return new MetricsConfigBuilder();
    }

    /**
     * Excluded from encoding, so only the raw value that may be null is serialized. Callers of
     * this method get StorageMetrics.getDefault() in place of null.
     */
    @Encodable.Ignore
    public StorageMetrics getMetricsOrDefault() {
        StorageMetrics metrics = this.metrics;
        return metrics != null ? metrics : StorageMetrics.getDefault();
    }

    @Encodable.Field(name = "storageMetrics")
    public StorageMetrics getMetrics() {
        return metrics;
    }

    public static MetricsConfig getDefault() {
        return DEFAULT;
    }
}
