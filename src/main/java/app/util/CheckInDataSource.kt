package app.util

/** What the check-in reporting reads and sends (CheckInReporter). */
interface CheckInDataSource {
    fun fetchRecordCount(): Int

    fun isReportingEnabled(): Boolean

    fun isAdminGranted(): Boolean

    fun getDeviceId(): String

    fun getLastCheckinTime(): Long

    fun sendCheckinCheckout()

    fun runIfEnabled()

    fun reportCheckInOut(loggedOut: Boolean)
}
