package core

/** Settings of the device-at-risk alert; DefaultConfigSource gives their starting values. */
object AppConfig {
    /** How long the alert counts down before the missing answer is reported. */
    @JvmField
    var countdownMillis: Long = DefaultConfigSource.COUNTDOWN_MILLIS

    /** Whether the alert closes by itself once the device is no longer at risk. */
    @JvmField
    var autoDismiss: Boolean = DefaultConfigSource.AUTO_DISMISS
}
