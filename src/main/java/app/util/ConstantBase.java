package app.util;

/** A cheap character matcher that is one of the fixed constants (any, none, ...). */
public abstract class ConstantBase extends FastCharMatcher {

    public ConstantBase() {
    }
}
