/*
 * Gives Function<R> a second name; both stand for the same type.
 */
package app.util

typealias TypedFunction<R> = Function<R>
