/*
 * Declares a single action with no arguments and no result, run through execute.
 */
package app.util;

public interface Task2 {
    void execute();
}
