/*
 * Turns a no-argument Unit block into a Runnable through RunnableWrapper.
 */
package app.util

fun ChainState<Unit>.asRunnable(): Runnable = RunnableWrapper(this) as Runnable
