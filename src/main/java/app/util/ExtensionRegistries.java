/*
 * Offers a registration hook that adds nothing to the given protobuf extension registry.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistries {
    public static void registerExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
