/*
 * Android platform: the superclass receives whether the API level is at least 24, executors are
 * new MainThreadExecutor2 instances, and default-method calls go to the superclass only on API 26
 * or above.
 */
package app.util;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class AndroidPlatform2 extends BasePlatform {
  public AndroidPlatform2() {
    super(Build.VERSION.SDK_INT >= 24);
  }

  @Override
  public Executor newExecutor() {
    return new MainThreadExecutor2();
  }

  @Override
  @Nullable public Object invokeDefault(Method method, Class<?> declaringClass, Object proxy,
      Object... args) throws Throwable {
    // Below API 26 nothing is invoked; each literal code point's offset is raised by the
    // seed-derived key XOR its index to form the exception message.
    if (Build.VERSION.SDK_INT >= 26) {
      return super.invokeDefault(method, declaringClass, proxy, args);
    }
    // Decodes the exception message at runtime.
    short key = (short) (KeySource.getSeed() ^ 0x5442);
    int[] codePoints = new int[""
        .length()];
    CodePointReader cursor = new CodePointReader("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codePoints[i] = codec.fromOffset((key ^ i) + codec.toOffset(codePoint));
      i++;
    }
    String message = new String(codePoints, 0, i);
    throw new UnsupportedOperationException(message);
  }
}
