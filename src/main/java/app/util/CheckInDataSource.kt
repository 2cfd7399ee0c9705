package app.util

/** What the check-in reporting reads and sends (CheckInReporter); the view model's `Settings`. */
interface CheckInDataSource {
    fun fetchRecordCount(): Int

    fun isReportingEnabled(): Boolean

    fun isAdminGranted(): Boolean

    fun getDeviceId(): String

    fun getLastCheckinTime(): Long

    fun sendCheckinCheckout()

    fun runIfEnabled()

    fun reportCheckInOut(loggedOut: Boolean)

    // The same values under the names the view model reads (DeviceGuardianViewModel's `Settings`).
    fun retryCount(): Int = fetchRecordCount()

    fun isConnected(): Boolean = isReportingEnabled()

    fun isActive(): Boolean = isAdminGranted()

    fun identifier(): String = getDeviceId()

    fun timestamp(): Long = getLastCheckinTime()
}
