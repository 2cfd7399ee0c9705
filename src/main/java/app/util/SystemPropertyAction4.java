/*
 * Reads the one system property named at construction. As a PrivilegedAction it can run under
 * AccessController.doPrivileged, and run returns null when the property is unset.
 */
package app.util;

import java.security.PrivilegedAction;

/** PrivilegedAction for obtaining a system property. */
public class SystemPropertyAction4 implements PrivilegedAction<Object> {
    @Override
    public Object run() {
        return System.getProperty(propertyName);
    }

    public final ClassLoaderSource owner;
    public final String propertyName;

    public SystemPropertyAction4(ClassLoaderSource owner, String propertyName) {
        this.owner = owner;
        this.propertyName = propertyName;
    }

}
