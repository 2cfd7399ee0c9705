package app.util;

/** Base of the static object helpers; it adds no members of its own. */
public abstract class ObjectMethodsBase {
}
