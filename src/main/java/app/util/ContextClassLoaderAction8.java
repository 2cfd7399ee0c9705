/*
 * Looks up the current thread's context class loader as a PrivilegedAction, returning null when a
 * SecurityException blocks the lookup.
 */
package app.util;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction8 implements PrivilegedAction {

    public final ClassLoaderLookup owner;

    public ContextClassLoaderAction8(ClassLoaderLookup owner) {
        this.owner = owner;
    }

    @Override
    public Object run() {
        ClassLoader result=null;
        try{
            result = Thread.currentThread().getContextClassLoader();
        }catch(SecurityException ignore){}
        return result;
    }
    
}
