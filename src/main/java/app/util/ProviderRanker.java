package app.util;

/** Decides which service providers are usable and how they rank (see {@link ScoredFilter}). */
public interface ProviderRanker<T> extends ScoredFilter<T> {
}
