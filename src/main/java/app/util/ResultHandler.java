/*
 * Contract for a handler that reports a priority and consumes a Latin1Scanner.
 */
package app.util;

public interface ResultHandler {
    int getPriority();

    void dispatch(Latin1Scanner scanner);
}
