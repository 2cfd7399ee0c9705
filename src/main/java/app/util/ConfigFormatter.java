package app.util;

import java.util.Map;

/** Parses a raw service config (see {@link RetryPolicy}). */
public interface ConfigFormatter {
    Result3 parseServiceConfig(Map<String, ?> rawServiceConfig);
}
