/*
 * The registration method has an empty body, so any registry passed in is left unchanged.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class LiteExtensionRegistrarA {
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
