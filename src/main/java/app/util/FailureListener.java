/*
 * Callback that receives a throwable together with the ReflectiveCall it is reported for.
 */
package app.util;

public interface FailureListener {
  void onFailure(Throwable t, ReflectiveCall call);
}
