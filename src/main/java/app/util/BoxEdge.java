package app.util;

/** One side of a box, as {@link BoxSides} hands it out. */
public interface BoxEdge {
}
