package app.util;

public interface StringMatcher2 {
    boolean matches(String str);

    boolean accepts(String str);
}
