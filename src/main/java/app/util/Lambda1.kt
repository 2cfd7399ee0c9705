/*
 * Names the one-argument Kotlin function type taking P1 and returning R.
 */
package app.util

typealias Lambda1<P1, R> = (P1) -> R
