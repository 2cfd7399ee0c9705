/*
 * Callback that is given a flag's new enabled state.
 */
package app.util;

public interface FlagListener {
   void onFlagChanged(boolean enabled);
}
