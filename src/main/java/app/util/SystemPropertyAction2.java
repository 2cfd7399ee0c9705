/*
 * Reads one system property inside a PrivilegedAction, so the lookup can run with privileges. run
 * returns null when the property is unset.
 */
package app.util;

import java.security.PrivilegedAction;

public class SystemPropertyAction2 implements PrivilegedAction
{

    public final PrivilegedAccess3 owner;
    public final String propertyName;

    public SystemPropertyAction2(PrivilegedAccess3 owner, String propertyName)
    {
        this.owner = owner;
        this.propertyName = propertyName;
    }

    @Override
    public Object run()
    {
        return System.getProperty(propertyName);
    }
}
