/*
 * Each build creates a new ClientMetrics from fixed arguments, and the builder keeps no state.
 */
package app.util;

import java.util.Collections;

public final class ClientMetricsBuilder {

    public ClientMetrics build() {
        return new ClientMetrics(null, Collections.emptyList(), null, "");
    }
}
