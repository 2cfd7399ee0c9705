package app.util;

/**
 * Factory for uncaught exception handlers.
 *
 */
public final class RuntimeExceptionHandlerFactory {

  /**
   * Creates an uncaught exception handler bound to the current runtime.
   *
   * @return uncaught exception handler
   */
  public static Thread.UncaughtExceptionHandler createUncaughtExceptionHandler() {
    return new ExitingExceptionHandler(Runtime.getRuntime());
  }
}
