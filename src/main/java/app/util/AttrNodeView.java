package app.util;

/** An attribute node of a node model. */
public interface AttrNodeView {
}
