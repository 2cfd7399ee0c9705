/*
 * Wraps a BroadcastHub subscription as a queue-backed receive endpoint.
 */
package app.util

class ChannelWrapper<E>(channel: BroadcastHub<E>?) : QueueChannel<E>(null), ReceiveEndpoint<E> {

    @JvmField
    val channel: BroadcastHub<E>?

    init {
        this.channel = channel
    }

    /**
     * Only a cancel with closed set removes this endpoint from the hub; otherwise it stays
     * subscribed.
     */
    override fun onCancelled(closed: Boolean) {
        if (closed) {
            BroadcastHub.unsubscribe(channel, this)
        }
    }

    override fun offer(e: E): Any? {
        return super.offer(e)
    }
}
