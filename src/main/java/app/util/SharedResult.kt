package app.util

/** Where `stateIn` hands the state flow that its sharing coroutine sets up from the first upstream value. */
typealias SharedResult = kotlinx.coroutines.CompletableDeferred<kotlinx.coroutines.flow.StateFlow<Any?>>

/** Fails the waiting `stateIn` caller with the upstream's error. */
fun SharedResult.completeWithError(e: Throwable): Boolean = completeExceptionally(e)
