/*
 * A one-argument function type: Func1<P1, R> is (P1) -> R.
 */
package app.util

typealias Func1<P1, R> = (P1) -> R
