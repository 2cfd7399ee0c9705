/*
 * Wraps a single setAccessible(true) call on the given field in a PrivilegedAction.
 */
package app.util;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

/** Action that makes a field accessible. */
public class PrivilegedFieldAccess implements PrivilegedAction<Void> {
    public final FieldOwner owner;
    public final Field field;

    public PrivilegedFieldAccess(FieldOwner owner, Field field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public Void run() {
        field.setAccessible(true);
        // Returns null because Void has no instances.
        return null;
    }
}
