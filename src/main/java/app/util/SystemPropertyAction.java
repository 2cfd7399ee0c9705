package app.util;

import java.security.PrivilegedAction;

/** Reads a system property. */
public class SystemPropertyAction implements PrivilegedAction {
    /** The privileged-access helper that runs this action. */
    public final Object owner;
    public final String key;

    public SystemPropertyAction(Object owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object run() {
        return System.getProperty(key);
    }
}
