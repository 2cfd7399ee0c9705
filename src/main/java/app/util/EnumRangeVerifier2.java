/*
 * Protobuf enum verifier that accepts a number only when LicenseValidationMode.forNumber maps it
 * to a constant.
 */
package app.util;

import com.google.protobuf.Internal;

public final class EnumRangeVerifier2 implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new EnumRangeVerifier2();

    @Override
    public boolean isInRange(int number) {
        return LicenseValidationMode.forNumber(number) != null;
    }
}
