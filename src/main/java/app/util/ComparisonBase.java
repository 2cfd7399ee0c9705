/*
 * Abstract Resolver3 subtype that requires isEquivalentTo; both constructors end in the
 * no-argument one.
 */
package app.util;

public abstract class ComparisonBase extends Resolver3 {
    public abstract boolean isEquivalentTo(ComparisonBase comparisonBase);

    public ComparisonBase() {
    }

    public ComparisonBase(AccessMarker marker) {
        this();
    }
}
