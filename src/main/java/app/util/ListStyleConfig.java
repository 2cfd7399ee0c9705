/*
 * Supplies three strings: an identifier, a list style and a separator.
 */
package app.util;

public interface ListStyleConfig {
    String getIdentifier();

    String getListStyle();

    String getSeparator();
}
