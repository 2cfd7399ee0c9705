/*
 * Lets code in this package name the standard coroutine continuation type Continuation.
 */
package app.util

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
