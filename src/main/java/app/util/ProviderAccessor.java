/*
 * Filter over XOw values that leaves both acceptance and ranking to the provider's own methods.
 */
package app.util;

public final class ProviderAccessor implements ScoredFilter<XOw> {
    @Override
    public boolean accepts(XOw provider) {
        return provider.rwU();
    }

    @Override
    public int rank(XOw provider) {
        return provider.kUU();
    }
}
