package app.util;

/** An event that a listener queue hands to each of its listeners. */
public interface Visitor<L> {

    void accept(L listener);
}
