package app.util

import android.content.Context
import com.zebra.mdna.dg.DataUploadReceiver
import com.zebra.mdna.dg.TrackingService

/**
 * The check-in's session is open: the device reports the user checked in, as CheckInOutReporter reports a check-out
 * (nothing while the device state is 9999, the state of a device that isn't set up).
 */
class CheckinResultCallback(@JvmField val mode: Int, @JvmField val context: Context) : ResultCallback5 {
    override fun onComplete() {
        Logger3.log(CheckinReceiver.TAG, mode.toString())
        if (mode == 9999) {
            return
        }
        if (FirebaseSessionManager.hasFirebaseApps(context)) {
            TrackingService.reportCheckInOutData(context, true)
            DataUploadReceiver.sendCheckinCheckoutToDLRCloud(context, true)
        }
    }
}
