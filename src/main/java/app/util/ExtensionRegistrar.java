/*
 * Registers nothing: register returns and leaves the given protobuf registry as it was.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistrar {

    public static void register(ExtensionRegistryLite registry) {
    }
}
