/*
 * Runs one dispatch call on a Dispatcher with the stored token, code, callback and error handler.
 * A Throwable from dispatch does not escape run: it is logged at WARNING through a shared logger
 * and then passed to the callback through fail.
 */
package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggingTask implements Runnable {
  public final Dispatcher target;
  public final Object token;
  public final int code;
  public final Consumer callback;
  public final ComputedFuture errorHandler;

  public LoggingTask(Dispatcher target,
      Object token,
      int code,
      Consumer callback,
      ComputedFuture errorHandler) {
    this.target = target;
    this.token = token;
    this.code = code;
    this.callback = callback;
    this.errorHandler = errorHandler;
  }

  @Override
  public void run() {
    try {
      target.dispatch(token, code, callback, errorHandler);
    } catch (Throwable th) {
      Logger logger = SetWrapper2.availableSortText;
      Level level = Level.WARNING;
      // The log message is built one code point at a time, shifting each by a KeyProviderA-derived
      // key plus its position.
      short key = (short) (KeyProviderA.value() ^ 0xffffb288);
      int[] decoded = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int i = 0;
      while (iterator.hasNext()) {
        int codePoint = iterator.next();
        CharShifter shifter = CharShifter.of(codePoint);
        decoded[i] = shifter.encode(shifter.decode(codePoint) - (key + i));
        i++;
      }
      logger.log(level, new String(decoded, 0, i), th);
      // fail runs after logging, so the warning is recorded even if fail itself throws.
      callback.fail(th);
    }
  }
}
