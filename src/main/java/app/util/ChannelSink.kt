/*
 * Declares a hidden internal channel interface that accepts elements through deliver.
 */
package app.util

@Deprecated(level = DeprecationLevel.HIDDEN, message = "This is internal API and may be removed in the future releases")
internal interface ChannelSink: ChannelBase {
    fun deliver(element: ChannelElement)
}
