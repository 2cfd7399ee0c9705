package app.util;

/** A transition from the current drawable of a target to a newly loaded resource. */
public interface Transition<R> extends PredicateWithVerifier<R> {
}
