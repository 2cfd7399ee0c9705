package app.util

/** What the device-status sheet leaves behind: set when its filter was cleared, unset when a status was saved. */
object Consts {
    @JvmField
    var confirmed = false
}
