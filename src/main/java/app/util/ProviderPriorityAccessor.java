package app.util;

/** Lets the service loader keep the available policy providers, ranked by their priority. */
public final class ProviderPriorityAccessor implements ScoredFilter<PolicyProvider> {
    @Override
    public boolean accepts(PolicyProvider provider) {
        return provider.isAvailable();
    }

    @Override
    public int rank(PolicyProvider provider) {
        return provider.getPriority();
    }
}
