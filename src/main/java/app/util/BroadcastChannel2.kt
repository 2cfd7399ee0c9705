/*
 * Alias for the kotlinx BroadcastChannel, with its deprecation warning suppressed.
 */
package app.util

@Suppress("DEPRECATION")
typealias BroadcastChannel2<E> = kotlinx.coroutines.channels.BroadcastChannel<E>
