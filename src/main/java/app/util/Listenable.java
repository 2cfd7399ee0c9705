/*
 * Lets a callback of type SessionCallbackB be set and read.
 */
package app.util;

public interface Listenable {
    void setListener(SessionCallbackB listener);

    SessionCallbackB getListener();
}
