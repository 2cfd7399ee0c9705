/*
 * Declares an open class with no members, which other classes may extend.
 */
package app.util

open class PatternSupport
