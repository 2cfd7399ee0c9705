/*
 * Static hook that receives a protobuf ExtensionRegistryLite; its body registers no extensions.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistrar2 {

    public static void registerAll(ExtensionRegistryLite registry) {
    }

}
