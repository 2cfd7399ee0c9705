/*
 * An extension-registration hook that leaves the given registry unchanged.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions2 {

  public static void registerExtensions(ExtensionRegistryLite registry) {
    // Nothing is registered.
  }
}
