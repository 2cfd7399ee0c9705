/*
 * PrivilegedAction that reads one named system property, returning null when it is unset, for use
 * with AccessController.doPrivileged.
 */
package app.util;

import java.security.PrivilegedAction;

public final class SystemPropertyAction7 implements PrivilegedAction<String> {
    public final String propertyName;

    public SystemPropertyAction7(String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public String run() {
        return System.getProperty(propertyName);
    }
}
