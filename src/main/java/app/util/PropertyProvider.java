package app.util;

import java.security.AccessController;

/** Reads a system property as a privileged action. */
public final class PropertyProvider {
    public String getSystemProperty(String propertyName) {
        return (String) AccessController.doPrivileged(new SystemPropertyAction5(this, propertyName));
    }
}
