/*
 * A function type with no arguments that returns an R.
 */
package app.util

typealias ChainState<R> = () -> R
