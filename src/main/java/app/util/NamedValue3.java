/*
 * String name/value pair contract with getters and setters, built on MetadataBase.
 */
package app.util;

public interface NamedValue3 extends MetadataBase {
    void setName(String str);

    String getName();

    String getValue();

    void setValue(String str);
}
