/*
 * Like its sibling registrar, this adds nothing to the registry it receives.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class LiteExtensionRegistrarB {
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
