/*
 * Holds two shared executors behind static getters, plus a helper that force-stops an executor
 * service and waits at most two five-second rounds for it to end.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
  public static final Executor DIRECT = new MainThreadExecutor();
  
  public static final Executor BACKGROUND = new DirectExecutor();
  
  public static Executor getDirectExecutor() {
    return DIRECT;
  }
  
  public static Executor getBackgroundExecutor() {
    return BACKGROUND;
  }
  
  /**
   * Cancels running work at once with shutdownNow; if tasks still run after five seconds it calls
   * shutdownNow again and waits five more, then throws a RuntimeException if the service has not
   * terminated.
   */
  public static void shutdownAndAwait(ExecutorService executor) {
    executor.shutdownNow();
    try {
      if (!executor.awaitTermination(5L, TimeUnit.SECONDS)) {
        executor.shutdownNow();
        if (!executor.awaitTermination(5L, TimeUnit.SECONDS)) {
          throw new RuntimeException(ApkPathResolver.decodeTextWithKey(
              "", (short) (KeyProviderE.getSeed() ^ 0x5372), (short) (KeyProviderE.getSeed() ^ 0x28a9)));
        }
      } 
    } catch (InterruptedException e) {
      // On interruption it forces shutdown once more, restores the thread's interrupt flag so
      // callers can still see it, and rethrows the exception wrapped.
      executor.shutdownNow();
      Thread.currentThread().interrupt();
      throw new RuntimeException(e);
    } 
  }
}
