/*
 * Protobuf enum verifier that accepts a number only when LevelEnum.forNumber maps it to a non-null
 * constant.
 */
package app.util;

import com.google.protobuf.Internal;

public final class EnumRangeVerifier6 implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new EnumRangeVerifier6();

  @Override
  public boolean isInRange(int number) {
    return LevelEnum.forNumber(number) != null;
  }
}
