package core

import android.os.CountDownTimer
import android.widget.TextView
import com.zebra.mdna.dg.DataUploadReceiver
import com.zebra.mdna.dg.dlr.deviceAtRisk.activity.DeviceAtRiskActivity

/**
 * The alert's countdown: shows the time left (m:ss) and, when nobody has answered the alert by then, reports
 * the missing answer (the negative acknowledgement) to the data-analytics service.
 */
class AtRiskCountDownTimer(
    duration: Long,
    private val activity: DeviceAtRiskActivity,
    private val timerTextView: TextView?
) : CountDownTimer(duration, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        timerTextView?.text = format(millisUntilFinished)
    }

    override fun onFinish() {
        timerTextView?.text = format(0L)
        DataUploadReceiver.sendNackToDLRCloud(activity.applicationContext)
    }

    companion object {
        @JvmStatic
        fun format(millis: Long): String {
            val seconds = (millis + 999L) / 1000L
            return String.format("%d:%02d", seconds / 60L, seconds % 60L)
        }
    }
}
