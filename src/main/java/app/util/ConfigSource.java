/*
 * Supplies configuration as a string map; DEFAULT is built once from a HeaderBuilder snapshot.
 */
package app.util;

import java.util.Map;

public interface ConfigSource {

    @Deprecated
    ConfigSource EMPTY = new EmptySettings();

    ConfigSource DEFAULT = new HeaderBuilder().snapshot();

    Map<String, String> getProperties();
}
