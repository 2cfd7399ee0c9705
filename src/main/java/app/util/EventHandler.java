/*
 * Callback for AppEvent delivery; each implementer decides what handling an event means.
 */
package app.util;

public interface EventHandler {

    void handleEvent(AppEvent event);

}
