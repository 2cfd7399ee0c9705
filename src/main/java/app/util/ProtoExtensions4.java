/*
 * Protobuf extension hook whose registerAll leaves the given registry unchanged.
 */
package app.util;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions4 {
	// Nothing to register.
	public static void registerAll(ExtensionRegistryLite registry) {
	}
}
