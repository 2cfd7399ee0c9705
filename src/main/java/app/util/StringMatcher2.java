package app.util;

public interface StringMatcher2 {
    default boolean matches(String str) {
        return rejects(str);
    }

    boolean accepts(String str);

    /** Whether the name is one of an unparsed entity. */
    boolean rejects(String str);
}
