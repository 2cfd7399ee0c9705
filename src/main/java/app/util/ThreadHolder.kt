/*
 * ThreadProvider whose thread is fixed at construction to the given Thread.
 */
package app.util

class ThreadHolder(override val thread: Thread) : ThreadProvider()
