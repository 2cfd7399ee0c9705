package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class RegistryUtil {

  public static void register(ExtensionRegistryLite registry) {
    // No extensions to register.
  }

}
