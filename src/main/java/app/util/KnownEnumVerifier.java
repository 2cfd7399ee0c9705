/*
 * Protobuf enum verifier that treats a number as in range only when KnownEnum maps it to a
 * constant.
 */
package app.util;

import com.google.protobuf.Internal;

public final class KnownEnumVerifier
    implements Internal.EnumVerifier {

  /**
   * Stateless, so one shared instance serves every caller.
   */
  public static final Internal.EnumVerifier INSTANCE = new KnownEnumVerifier();

  @Override
  public boolean isInRange(int number) {
    return KnownEnum.forNumber(number) != null;
  }
}
