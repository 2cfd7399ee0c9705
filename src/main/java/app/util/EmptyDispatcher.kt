/*
 * Shared singleton CoroutineDispatcher, built with a null constructor argument and with no members
 * of its own.
 */
package app.util

object EmptyDispatcher : CoroutineDispatcher(null)
