/*
 * Privileged action that looks up one system property by its key. It returns null when the
 * property is unset.
 */
package app.util;

import java.security.PrivilegedAction;

/** Reads a system property. */
public class PropertyAction implements PrivilegedAction<String> {
    public final PrivilegedAccess2 owner;
    public final String key;

    public PropertyAction(PrivilegedAccess2 owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public String run() {
        return System.getProperty(key);
    }
}
