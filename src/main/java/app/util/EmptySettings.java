package app.util;

import java.util.Collections;
import java.util.Map;

/** The {@link ConfigSource} with no properties. */
public final class EmptySettings implements ConfigSource {
    @Override
    public Map<String, String> getProperties() {
        return Collections.emptyMap();
    }
}
