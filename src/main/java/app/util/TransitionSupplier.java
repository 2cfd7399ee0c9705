package app.util;

/** Builds the transition for a loaded resource, given where it came from and whether it is the first one. */
public interface TransitionSupplier<R> {
    PredicateWithVerifier<R> build(PriorityLevel dataSource, boolean isFirstResource);
}
