package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class NoOpExtensionRegistrar {
   public static void registerExtensions(ExtensionRegistryLite registry) {
   }
}
