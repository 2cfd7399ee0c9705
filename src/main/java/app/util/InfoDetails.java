package app.util;

/** A collection of HTML elements, such as the rows of a table section. */
public interface InfoDetails {
}
