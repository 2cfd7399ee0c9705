/*
 * Declares string-keyed lookup, mutation and resolution, plus status checks; implementations
 * define what each member means.
 */
package app.util;

public interface KeyValueStore2 {
    boolean isEnabled();

    boolean containsKey(String str);

    boolean isEmpty();

    boolean hasValue(String str);

    boolean isDefault(String str);

    void remove(String str);

    String getValue(String str);

    void put(String str);

    boolean isLoaded();

    String resolve(String str);

    boolean isClosed();
}
