/*
 * Makes UnsignedShort a second name for ShortValue, one and the same type.
 */
package app.util

typealias UnsignedShort = ShortValue
