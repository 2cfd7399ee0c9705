/*
 * Callback interface that receives one boolean flag whenever a watched state changes.
 */
package app.util;

public interface BooleanListener {
    void onChanged(boolean active);
}
