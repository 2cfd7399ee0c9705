/*
 * Names the function type that takes two arguments and returns one result.
 */
package app.util

typealias BinaryFunction<P1, P2, R> = (P1, P2) -> R
