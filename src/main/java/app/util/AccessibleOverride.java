/*
 * Makes any reflected member accessible by calling setAccessible(true) on it, with no checks.
 */
package app.util;

import java.lang.reflect.AccessibleObject;

public final class AccessibleOverride extends ReflectionAccess {
    @Override
    public void makeAccessible(AccessibleObject obj) {
        obj.setAccessible(true);
    }
}
