/*
 * Declares one accessor that returns an object's text label.
 */
package app.util;

public interface Labeled {
    String getLabel();
}
