/*
 * Names the two-argument Kotlin function type taking P1 and P2, returning R.
 */
package app.util

typealias Lambda2<P1, P2, R> = (P1, P2) -> R
