/*
 * Callback with a single method that receives a boolean named paused.
 */
package app.util;

public interface BoolListener {
    public void onChanged(boolean paused);
}
