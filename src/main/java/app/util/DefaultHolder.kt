/*
 * Declares an empty final class with no members or constructor parameters.
 */
package app.util

public final class DefaultHolder
