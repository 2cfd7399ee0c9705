/*
 * A three-argument function type: (P1, P2, P3) -> R.
 */
package app.util

typealias Func3<P1, P2, P3, R> = (P1, P2, P3) -> R
