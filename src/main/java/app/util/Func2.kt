/*
 * A two-argument function type: (P1, P2) -> R.
 */
package app.util

typealias Func2<P1, P2, R> = (P1, P2) -> R
