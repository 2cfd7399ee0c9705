package app.util;

/**
 * Activates the fields of identity constraints while a document is validated: a selector's matcher
 * opens a value scope when its path matches, asks for a matcher of each field and closes the scope
 * at the element's end; a field's matcher tells it when the field's value was taken.
 */
public interface Completer {
    /** Opens the value scope of the constraint at the given element depth. */
    void onEnter(MethodInfo constraint, int level);

    /** Starts matching the field at the given depth and gives its matcher. */
    StateMatcher childFor(RequestFactory5 field, int level);

    /** Closes the value scope of the constraint at the given element depth. */
    void onExit(MethodInfo constraint, int level);

    /** Records whether the field may still match (false once its value was taken). */
    void complete(RequestFactory5 field, Boolean mayMatch);
}
