/*
 * Declares an empty class that has no members or state.
 */
package app.util

class EmptyHolder8
