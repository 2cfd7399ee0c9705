/*
 * Accepts PolicyProvider items that are available and ranks them by their priority.
 */
package app.util;

public final class ItemPredicate implements ScoredFilter<PolicyProvider> {
    @Override
    public int rank(PolicyProvider item2) {
        return item2.getPriority();
    }

    @Override
    public boolean accepts(PolicyProvider item2) {
        return item2.isAvailable();
    }
}
