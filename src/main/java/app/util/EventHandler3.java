/*
 * Callback contract that receives a single Either value.
 */
package app.util;

public interface EventHandler3 {
    void handle(Either logType);
}
