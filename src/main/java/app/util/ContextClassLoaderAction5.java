package app.util;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction5 implements PrivilegedAction {
    @Override
    public Object run() {
        return Thread.currentThread().getContextClassLoader();
    }
}
