package app.util

/** A channel whose every value goes to each of its subscribers: kotlinx's broadcast channel. */
typealias MessageChannel<E> = kotlinx.coroutines.channels.BroadcastChannel<E>

/** The broadcast channel that keeps only its latest value (a new subscriber gets it first): kotlinx's. */
typealias PlainChannel<E> = kotlinx.coroutines.channels.ConflatedBroadcastChannel<E>

/** A broadcast channel whose subscribers each buffer up to [capacity] values, made by kotlinx. */
fun <E> SizedChannel(capacity: Int): MessageChannel<E> = kotlinx.coroutines.channels.BroadcastChannel(capacity)
