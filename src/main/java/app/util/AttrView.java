package app.util;

/** An attribute of a node model. */
public interface AttrView {
}
