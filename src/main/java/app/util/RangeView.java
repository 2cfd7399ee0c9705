package app.util;

/** A range of a node model's content. */
public interface RangeView {
}
