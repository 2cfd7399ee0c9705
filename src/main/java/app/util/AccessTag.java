package app.util;

/** The extra parameter type of constructors that only the declaring class's own code calls. */
public final class AccessTag {
    private AccessTag() {
    }
}
