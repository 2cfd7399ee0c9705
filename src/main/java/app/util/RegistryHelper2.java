/*
 * Offers a registerAll hook for a protobuf extension registry; it registers nothing.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class RegistryHelper2
{
    public static void registerAll(final ExtensionRegistryLite extensionRegistryLite) {
    }
}
