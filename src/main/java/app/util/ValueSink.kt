package app.util

/** The channel that a producing collector sends each value into (`SuspendEmitterAdapter`). */
typealias ValueSink = kotlinx.coroutines.channels.SendChannel<Any?>

/** Sends [value] into this channel, waiting while it is full. */
suspend fun ValueSink.emitValue(value: Any?) = send(value)

/** Stands in the channel for a null value, as `NullSurrogate` does in a collector's slot. */
object NullMarker {
    @JvmField
    val VALUE: Any = NullSurrogate.INSTANCE
}
