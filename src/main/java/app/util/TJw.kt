/*
 * Names a function type that takes one P1 argument and returns R.
 */
package app.util

typealias TJw<P1, R> = (P1) -> R
