package app.util;

/** Gives the elements that follow from one element (its children in a tree walk). */
public interface ElementMapper<T> {

    Iterable<? extends T> expand(T element);
}
