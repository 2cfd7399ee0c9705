/*
 * A PrivilegedAction whose run returns the value of the named system property, or null when that
 * property is not set.
 */
package app.util;

import java.security.PrivilegedAction;

public class SystemPropertyAction3 implements PrivilegedAction {
    public final PrivilegedResourceAccess owner;
    public final String propertyName;

    public SystemPropertyAction3(PrivilegedResourceAccess owner, String str) {
        this.owner = owner;
        this.propertyName = str;
    }

    @Override
    public Object run() {
        return System.getProperty(this.propertyName);
    }
}
