/*
 * Read-only indexed string collection with a length and a membership test.
 */
package app.util;

public interface StringList {
    String item(int index);

    int getLength();

    boolean contains(String str);

}
