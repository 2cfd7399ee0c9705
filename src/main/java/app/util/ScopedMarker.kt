/*
 * A marker subtype of Continuation2 over Any? that adds no members.
 */
package app.util

interface ScopedMarker : Continuation2<Any?>
