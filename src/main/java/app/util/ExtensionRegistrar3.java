/*
 * Protobuf extension registration hook; registerAllExtensions adds nothing to the registry.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistrar3 {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
