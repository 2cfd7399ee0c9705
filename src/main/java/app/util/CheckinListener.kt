package app.util

import android.content.Context
import android.os.Handler

/** Runs a user check-in or check-out from the stored login answer (CheckinReceiver). */
interface CheckinListener {
    fun scheduleCheckin(context: Context, jsonBody: String?, postOnRunnable: Handler, launch: GuardianSetup, isDeviceCheckin: Boolean)

    /** The observed provider changed: the check-in of the user's session, not this device's own check-in. */
    fun syncNow(context: Context, jsonBody: String?, handler: Handler, launch: GuardianSetup) =
        scheduleCheckin(context, jsonBody, handler, launch, false)
}
