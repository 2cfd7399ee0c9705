/*
 * Declares read access to the seven message parts, each as a has check plus a getter. The message
 * answers an unset part with that type's default instance, so only the has method tells an unset
 * part from one set to its default.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

/** The getters of {@link PayloadMessage} that {@link PayloadBuilder} answers. */
public interface PayloadMessageOrBuilder extends MessageLiteOrBuilder {
    boolean hasPrimary();

    PrimaryRecord getPrimary();

    boolean hasSecondary();

    PrimaryRecord getSecondary();

    boolean hasTertiary();

    PrimaryRecord getTertiary();

    boolean hasQuaternary();

    DeviceRecord2 getQuaternary();

    boolean hasQuinary();

    CacheRecord getQuinary();

    boolean hasSenary();

    SenaryRecord getSenary();

    boolean hasSeptenary();

    SeptenaryRecord getSeptenary();
}
