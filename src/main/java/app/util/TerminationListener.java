/*
 * Declares a single callback, onTerminate, that takes no arguments and returns nothing.
 */
package app.util;

public interface TerminationListener {
  void onTerminate();
}
