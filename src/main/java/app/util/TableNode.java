package app.util;

/** A table element: places a row element at an index among all its rows. */
public interface TableNode {
    void placeRow(int index, DomElement row);
}
