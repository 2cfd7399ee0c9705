package app.util;

/** A set of schema components loaded from one or more schema documents. */
public interface SchemaModel {
}
