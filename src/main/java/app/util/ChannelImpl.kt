/*
 * Lets code in this package name kotlinx's Channel as ChannelImpl.
 */
package app.util

typealias ChannelImpl<E> = kotlinx.coroutines.channels.Channel<E>
