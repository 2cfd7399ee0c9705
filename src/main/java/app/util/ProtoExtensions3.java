/*
 * Registers no protobuf extensions: registerAll leaves the registry unchanged.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions3 {
    public static void registerAll(ExtensionRegistryLite registry) {
    }
}
