/*
 * An empty class with no members or behavior of its own.
 */
package app.util;

public class NoOpCallback {
}
