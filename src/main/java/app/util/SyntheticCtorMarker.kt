/*
 * Declares SyntheticCtorMarker, an empty class with no members or state.
 */
package app.util

class SyntheticCtorMarker
