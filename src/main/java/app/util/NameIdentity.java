package app.util;

/**
 * Identity of a name part for comparisons with {@code ==}: names are interned, so the same name
 * always gives the same reference.
 */
public final class NameIdentity {
    private NameIdentity() {
    }

    public static String of(String name) {
        return name == null ? null : name.intern();
    }
}
