/*
 * Privileged action that reads the named system property when run, and returns null if that
 * property is not set.
 */
package app.util;

import java.security.PrivilegedAction;

public class SystemPropertyAction5 implements PrivilegedAction {
    public final String propertyName;
    public final PropertyProvider provider;

    public SystemPropertyAction5(PropertyProvider provider, String propertyName) {
        this.provider = provider;
        this.propertyName = propertyName;
    }

    @Override
    public Object run() {
        return System.getProperty(this.propertyName);
    }
}
