package app.util;

/** Indexed elements that a read-only list view hands out. */
public interface ElementSource {
    int size();

    Object elementAt(int index);
}
