package app.util;

import com.google.protobuf.Internal;

/**
 * Accepts the numbers for which {@link MappedEnum} has a value.
 */
public final class EnumRangeVerifier5 implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new EnumRangeVerifier5();

    @Override
    public boolean isInRange(int number) {
        return MappedEnum.forNumber(number) != null;
    }
}
