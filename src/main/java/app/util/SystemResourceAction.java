/*
 * PrivilegedAction that looks up a resource URL by name, using the system class loader when loader
 * is null and otherwise that loader's getResource.
 */
package app.util;

import java.security.PrivilegedAction;

public class SystemResourceAction implements PrivilegedAction {

    public final PrivilegedAccess3 owner;
    public final ClassLoader loader;
    public final String resourceName;
    
    /**
     * The second parameter, named owner, is the class loader; the first parameter is what goes
     * into the owner field.
     */
    public SystemResourceAction(PrivilegedAccess3 realOwner, ClassLoader owner, String resourceName) {
        this.owner = realOwner;
        this.loader = owner;
        this.resourceName = resourceName;
    }



    @Override
    public Object run() {

        return loader == null ? ClassLoader.getSystemResource(resourceName) : loader.getResource(resourceName);
    }
    
}
