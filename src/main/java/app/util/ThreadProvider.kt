package app.util

/** Holder of the thread an event loop runs on. */
abstract class ThreadProvider {
    abstract val thread: Thread
}
