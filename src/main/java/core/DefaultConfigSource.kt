package core

/** The alert's default configuration: countdown length and auto-dismiss. */
class DefaultConfigSource {

    fun countdownMillis(): Long = COUNTDOWN_MILLIS

    fun autoDismiss(): Boolean = AUTO_DISMISS

    companion object {
        const val COUNTDOWN_MILLIS = 60_000L
        const val AUTO_DISMISS = true
    }
}
