/*
 * An open, empty Kotlin class that other classes may extend.
 */
package app.util

open class ArithmeticBase
