package app.util;

import java.lang.reflect.AccessibleObject;

/** Makes members accessible on Java 9+, where modules may refuse it: then the member stays as it is. */
public final class OverrideAccessor extends ReflectionAccess {

    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        try {
            accessibleObject.setAccessible(true);
        } catch (RuntimeException refused) {
            // InaccessibleObjectException: the module doesn't open the package.
        }
    }
}
