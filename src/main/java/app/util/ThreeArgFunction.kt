/*
 * Names the Kotlin function type of three parameters and one result.
 */
package app.util

typealias ThreeArgFunction<P1, P2, P3, R> = (P1, P2, P3) -> R
