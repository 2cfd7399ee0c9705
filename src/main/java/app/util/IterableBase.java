package app.util;

/** Gives the items that belong to a node, as an iterable. */
public abstract class IterableBase {

    public abstract Iterable iterate(Object pat);
}
