/*
 * Offers a registerAll hook for protobuf extensions that adds nothing to the given registry.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class RegistryHelper {
  public static void registerAll(ExtensionRegistryLite registry) {
  }
}
