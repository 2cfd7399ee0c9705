package app.util;

import com.google.protobuf.Internal;

/**
 * {@link Internal.EnumVerifier} that accepts a number only if it maps to a known enum value.
 */
public final class EnumRangeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new EnumRangeVerifier();

    @Override
    public boolean isInRange(int number) {
        return EnumLookup.forNumber(number) != null;
    }
}
