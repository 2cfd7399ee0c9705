/*
 * Privileged action whose run returns the system property named propertyName, or null when that
 * property is unset.
 */
package app.util;

import java.security.PrivilegedAction;

public class SystemPropertyAction6 implements PrivilegedAction {
    public final PropertyOwner owner;
    public final String propertyName;

    public SystemPropertyAction6(PropertyOwner owner, String propertyName) {
        this.owner = owner;
        this.propertyName = propertyName;
    }

    @Override
    public Object run() {
        return System.getProperty(propertyName);
    }

}
