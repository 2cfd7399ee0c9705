/*
 * Hook for adding protobuf extensions to a registry; it adds none, so the registry stays as given.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistries3 {

  public static void registerExtensions(ExtensionRegistryLite registry) {
    // No extensions are registered.
  }
}
