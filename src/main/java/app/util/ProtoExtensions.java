/*
 * Hook for registering protobuf extensions, and registerAll adds nothing to the given registry.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions {
  public static void registerAll(ExtensionRegistryLite extensionRegistryLite) {
  }
}
