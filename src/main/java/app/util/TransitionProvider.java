package app.util;

/** A transition factory as the bitmap transition options take it. */
public interface TransitionProvider<R> extends TransitionFactory<R> {
}
