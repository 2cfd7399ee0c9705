package app.util;

import java.security.AccessController;

/** Reads a system property as a privileged action. */
public final class PropertyOwner {
    public String getSystemProperty(String propertyName) {
        return (String) AccessController.doPrivileged(new SystemPropertyAction6(this, propertyName));
    }
}
