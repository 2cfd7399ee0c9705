/*
 * Implements Listener without overriding anything, so every method comes from the interface's
 * defaults.
 */
package app.util;

public class NoOpCallback2 implements Listener {
}
