/*
 * Read access to the four BoxEdge values, one for each side.
 */
package app.util;

public interface BoxSides {
    BoxEdge getBottom();

    BoxEdge getLeft();

    BoxEdge getRight();

    BoxEdge getTop();
}
