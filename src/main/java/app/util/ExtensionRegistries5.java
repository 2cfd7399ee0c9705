/*
 * Gives a place to register protobuf extensions, but its body adds nothing to the registry it
 * receives.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistries5 {
    public static void registerAll(ExtensionRegistryLite extensionRegistryLite) {
    }
}
