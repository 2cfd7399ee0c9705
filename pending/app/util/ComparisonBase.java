package app.util;

public abstract class ComparisonBase extends Resolver3 {
    public abstract boolean isEquivalentTo(ComparisonBase comparisonBase);

    public ComparisonBase() {
    }
}
