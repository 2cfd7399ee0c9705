/*
 * Immutable record of client metrics: window metrics, a list of per-log-source payloads, a global
 * metrics config and a session id. It is serialised through EncodableBase, either to a byte array
 * or onto a stream. The Encodable.Field annotations set the names "window", "logSourceMetrics" and
 * "globalMetrics". The OrDefault getters are marked Encodable.Ignore and substitute default
 * instances when a field is null. A shared default instance is built from an empty builder when
 * the class loads.
 */
package app.util;

import com.google.firebase.encoders.annotations.Encodable;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class ClientMetrics {
    /**
     * Built once during class initialisation from a builder with nothing set.
     */
    public static final ClientMetrics DEFAULT_INSTANCE = newBuilder().build();
    public final WindowMetrics window;
    public final List<LogEventPayload> logSourceMetrics;
    public final MetricsConfig globalMetrics;
    public final String sessionId;

    public ClientMetrics(WindowMetrics windowMetrics, List<LogEventPayload> logSourceMetrics, MetricsConfig globalMetrics, String sessionId) {
        this.window = windowMetrics;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.sessionId = sessionId;
    }

    public byte[] toByteArray() {
        // Delegates to the shared encoder, which reads the annotated getters below.
        return EncodableBase.toBytes(this);
    }

    public void writeTo(OutputStream oS) throws IOException {
        EncodableBase.encodeTo(this, oS);
    }

    public static ClientMetricsBuilder newBuilder() {
        return new ClientMetricsBuilder();
    }

    @Encodable.Ignore
    public WindowMetrics getWindowOrDefault() {
        WindowMetrics windowMetrics = this.window;
        return windowMetrics == null ? WindowMetrics.getDefaultInstance() : windowMetrics;
    }

    @Encodable.Field(name = "window")
    public WindowMetrics getWindow() {
        return this.window;
    }

    @Encodable.Field(name = "logSourceMetrics")
    public List<LogEventPayload> getLogSourceMetricsList() {
        return this.logSourceMetrics;
    }

    @Encodable.Ignore
    public MetricsConfig getGlobalMetricsOrDefault() {
        MetricsConfig globalMetrics = this.globalMetrics;
        return globalMetrics == null ? MetricsConfig.getDefault() : globalMetrics;
    }

    @Encodable.Field(name = "globalMetrics")
    public MetricsConfig getGlobalMetrics() {
        return this.globalMetrics;
    }

    /**
     * Carries no Encodable.Field annotation, unlike the other serialised getters.
     */
    public String getSessionId() {
        return this.sessionId;
    }

    public static ClientMetrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
