/*
 * Receives one value through onResult, with onStart an optional hook whose default does nothing.
 */
package app.util;

public abstract class ValueCallback<S> {

    public void onStart() {}

    public abstract void onResult(S value);

}
