/*
 * Starts from the shared TypeDescriptor3 default instance; the constructor is package-private, so
 * only app.util code can create one.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

/** Builder for {@link TypeDescriptor3}. */
public final class ItemBuilder3 extends GeneratedMessageLite.Builder<TypeDescriptor3, ItemBuilder3> {
    ItemBuilder3() {
        super(TypeDescriptor3.getDefaultInstance());
    }
}
