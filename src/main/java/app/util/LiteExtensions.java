/*
 * Protobuf lite registration hook; register adds nothing to the registry.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class LiteExtensions {

  public static void register(ExtensionRegistryLite registry) {}
}
