package app.util

/** A job that other jobs are attached to as its children; it tells them when it is cancelled. */
interface ChannelElement : ChannelBase
