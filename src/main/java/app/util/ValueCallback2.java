/*
 * Callback that receives a name and a key-value store and may fail with JsonSyntaxError.
 */
package app.util;

public interface ValueCallback2 {
    void onValue(String name, KeyValueStore2 store) throws JsonSyntaxError;
}
