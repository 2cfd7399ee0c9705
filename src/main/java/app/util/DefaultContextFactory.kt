/*
 * Declares an internal singleton ItemSource for ChannelBase that adds no members of its own.
 */
package app.util

internal object DefaultContextFactory : ItemSource<ChannelBase>
