package app.util;

/** One stored text value (AppPreferences keeps the server's login answer in it). */
public interface ValueStore {
    String getValue();

    void setValue(String value);
}
