package app.util

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel

/** The channel that the workers of a combined flow send their indexed values into. */
object ResultChannelFactory {
    /** A channel that holds up to [capacity] values, one a source flow, before senders wait. */
    fun <T> create(capacity: Int): Channel<IndexedValue<T>> = Channel(capacity)
}

/** Waits for the next value; a closed result once the channel is closed and drained. */
suspend fun <E> ReceiveChannel<E>.receiveSuspend(): ChannelResult<E> = receiveCatching()
