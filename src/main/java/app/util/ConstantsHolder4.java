/*
 * Declares an empty final class with no members or behaviour.
 */
package app.util;

public final class ConstantsHolder4 {}
