package app.util;

import com.google.protobuf.ExtensionRegistryLite;

/** The extension registry messages are parsed with: the empty one. */
public final class ExtensionRegistryHolder {
    public static final ExtensionRegistryLite EMPTY_REGISTRY = ExtensionRegistryLite.getEmptyRegistry();

    private ExtensionRegistryHolder() {
    }
}
