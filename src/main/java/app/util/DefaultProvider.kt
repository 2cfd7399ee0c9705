/*
 * Returns whatever WildcardTypeImpl.unbounded() yields and keeps no state between calls.
 */
package app.util

class DefaultProvider {
    fun provide(): WildcardTypeImpl = WildcardTypeImpl.unbounded()
}
