/*
 * Disposable owner of a channel that decides which throwables count as its own cancellation.
 */
package app.util

@Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
internal interface ChannelOwner : Disposable {
    public val channel: ChannelBase
    public fun isCancelCause(cause: Throwable): Boolean
}
