/*
 * Offers a protobuf extension registration entry point whose body registers nothing in the given
 * registry.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistries2 {
    public static void register(ExtensionRegistryLite registry) {
    }
}
