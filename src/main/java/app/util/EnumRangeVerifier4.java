/*
 * Protobuf enum verifier that accepts a number only when MetricMetadata.forNumber maps it to a
 * non-null constant. INSTANCE is a shared stateless instance.
 */
package app.util;

import com.google.protobuf.Internal;

public final class EnumRangeVerifier4 implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new EnumRangeVerifier4();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int i) {
        return MetricMetadata.forNumber(i) != null;
    }
}
