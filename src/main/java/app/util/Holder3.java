package app.util;

/**
 * Empty public class in app.util with no fields or methods.
 */
public class Holder3 {
}
