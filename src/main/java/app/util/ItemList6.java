package app.util;

/** The document that owns a node of a node model. */
public interface ItemList6 {
}
