/*
 * Builds a MetricsConfig, always passing null as its only constructor argument.
 */
package app.util;

public final class MetricsConfigBuilder {

    public MetricsConfig build() {
        return new MetricsConfig(null);
    }
}
