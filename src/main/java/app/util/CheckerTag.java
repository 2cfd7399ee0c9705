package app.util;

/** The marker type of {@link CacheableResponseChecker}'s tagged constructor. */
public final class CheckerTag {
    private CheckerTag() {
    }
}
