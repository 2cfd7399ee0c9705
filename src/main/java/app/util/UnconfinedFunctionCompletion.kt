/*
 * A second name for UnconfinedCompletion<T> that adds no behavior.
 */
package app.util

typealias UnconfinedFunctionCompletion<T> = UnconfinedCompletion<T>
