/*
 * Extends MetadataBase with a name that can be read and replaced.
 */
package app.util;

public interface NamedSource2 extends MetadataBase {
    String getName();
    void setName(String name);
}
