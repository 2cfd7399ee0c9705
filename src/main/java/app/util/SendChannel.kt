package app.util

/** A channel under the name the channel-operation helpers give it: values are sent into it and it is closed or cancelled. */
typealias SendChannel<E> = kotlinx.coroutines.channels.Channel<E>
