/*
 * Key that pairs a context-derived base key with the night-mode bits of the current configuration,
 * so contexts differing only in light or dark mode yield different keys. Equality, hashing and
 * digest all use both parts.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class DigestedUiMode implements Key {

  public final int uiMode;
  public final Key base;

  public static Key create(Context context) {
    Key base = ContextSignature.of(context);
    // The mask keeps only the night bits, so changes to the UI mode type never alter the key.
    int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    return new DigestedUiMode(uiMode, base);
  }

  public DigestedUiMode(int uiMode, Key base) {
    this.uiMode = uiMode;
    this.base = base;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DigestedUiMode) {
      DigestedUiMode other = (DigestedUiMode) o;

      return this.uiMode == other.uiMode && this.base.equals(other.base);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Objects2.hashOf(base, uiMode);
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    base.updateDigest(messageDigest);
    // The mode is appended as four big-endian bytes after the base key's digest input.
    messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
  }
}
