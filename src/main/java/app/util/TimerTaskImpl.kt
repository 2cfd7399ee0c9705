package app.util

import com.zebra.mdna.dg.ui.proximity.ProximityActivity
import java.util.TimerTask

/** Fires when the beacon of the device being found has stayed out of range: the screen shows "no signal". */
class TimerTaskImpl(private val activity: ProximityActivity) : TimerTask() {
    override fun run() {
        activity.isTimerScheduled = false
        activity.showTimeoutDialog()
    }
}
