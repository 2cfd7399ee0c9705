package app.util

/** A state of a coroutine that is not completed yet. */
interface BaseState
