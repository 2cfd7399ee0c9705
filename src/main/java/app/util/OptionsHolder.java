/*
 * Mutable holder for flags, host, name, path and a property table, with no logic; until set, the
 * booleans are false and the references null.
 */
package app.util;

import java.util.Hashtable;

public class OptionsHolder {
    public boolean cacheEnabled;
    public boolean closed;
    public boolean compressed;
    public boolean debug;
    public String host;
    public String name;
    public String path;
    public Hashtable properties;
    public boolean retryOnFailure;
    public boolean secure;
    public boolean verbose;
}
