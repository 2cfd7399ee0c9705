/*
 * Gives DispatchedCompletion a second name; both names denote one class.
 */
package app.util

typealias DispatchedFunctionCompletion<T> = DispatchedCompletion<T>
