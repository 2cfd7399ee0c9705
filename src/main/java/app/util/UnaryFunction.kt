/*
 * Names the one-parameter Kotlin function type (P1) -> R.
 */
package app.util

typealias UnaryFunction<P1, R> = (P1) -> R
