/*
 * Static holder of one registration method for a protobuf ExtensionRegistryLite.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistryUtil {
    public static void registerExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
