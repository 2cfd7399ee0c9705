package app.util;

import java.lang.reflect.AccessibleObject;

/**
 * Makes reflected members accessible; the implementation is chosen by the
 * runtime's major version.
 */
public abstract class ReflectionAccess {

    public static final ReflectionAccess instance = RuntimeVersion.getMajorVersion() < 9
            ? new AccessibleOverride() : new OverrideAccessor();

    public static ReflectionAccess getInstance() {
        return instance;
    }

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
