/*
 * Callback that receives either a successful resource or an error given as two ints and a scope
 * string.
 */
package app.util;

public interface ResultCallback<T> {
  public void onSuccess(T resource);

  void onError(int b, String scope, int phase);
}
