/*
 * Offers a registration hook for protobuf extensions that leaves the given registry unchanged.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistries4 {
  public static void registerAll(
      ExtensionRegistryLite registry) {}
}
