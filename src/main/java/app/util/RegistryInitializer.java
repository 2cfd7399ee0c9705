/*
 * Registers no extensions; registerExtensions leaves the given registry unchanged.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class RegistryInitializer {
  public static void registerExtensions(ExtensionRegistryLite extensionRegistry) {
  }
}
