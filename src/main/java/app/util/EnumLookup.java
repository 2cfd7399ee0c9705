/*
 * A protobuf lite enum with only its zero value plus a sentinel for numbers it does not know.
 * Number lookups go through forNumber, which byNumber simply repeats.
 */
package app.util;

import com.google.protobuf.Internal;

/** A protobuf enum of the lite messages: its zero value, and the numbers it knows on the wire. */
public enum EnumLookup implements Internal.EnumLite {
    UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int value;

    EnumLookup(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // The sentinel has no wire number, so asking for one fails instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static EnumLookup forNumber(int value) {
        switch (value) {
            case 0:
                return UNSPECIFIED;
            default:
                // Any number other than 0 gives null here, not the sentinel.
                return null;
        }
    }

    public static EnumLookup byNumber(int value) {
        return forNumber(value);
    }

    public static Internal.EnumLiteMap<EnumLookup> internalGetValueMap() {
        // Each call builds a new map object.
        return new EnumValueMap2();
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return EnumRangeVerifier.INSTANCE;
    }
}
