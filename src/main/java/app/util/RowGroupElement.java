package app.util;

/** A group of table rows: places a row element at an index among its rows. */
public interface RowGroupElement {
    int insertTextChildAt(int index, DomElement row);
}
