/*
 * Extends Attributes3 with a text value that can be both read and written.
 */
package app.util;

public interface StringAccessor extends Attributes3 {
    String getText();
    void setText(String text);
}
