package app.util;

/**
 * Declares no members and adds nothing beyond a distinct type.
 */
public class EmptyBase {
}
