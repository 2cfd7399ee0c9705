@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

/** The buffer a channel gets when it asks for the default one: kotlinx's own (its system property, else 64). */
object ChannelDefaults {
    @JvmStatic
    fun defaultCapacity(): Int = kotlinx.coroutines.channels.Channel.CHANNEL_DEFAULT_CAPACITY
}
