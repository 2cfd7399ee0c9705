/*
 * Lets code name the coroutine context type ExecutionContext.
 */
package app.util

typealias ExecutionContext = CoroutineContext
