package app.util;

import java.lang.reflect.Field;
import java.security.AccessController;

/** Makes a field accessible as a privileged action. */
public final class FieldOwner {
    public void makeAccessible(Field field) {
        AccessController.doPrivileged(new PrivilegedFieldAccess(this, field));
    }
}
