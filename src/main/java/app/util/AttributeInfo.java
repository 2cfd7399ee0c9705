package app.util;

/** An annotation of a schema component, listed with the component's other annotations. */
public interface AttributeInfo extends Described {
}
