/*
 * Protobuf enum verifier that accepts a wire number only when EntryType.forNumber maps it to a
 * constant.
 */
package app.util;

import com.google.protobuf.Internal;

public final class EntryTypeVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new EntryTypeVerifier();
  @Override
  public boolean isInRange(int number) {
    return EntryType.forNumber(number) != null;
  }
}
