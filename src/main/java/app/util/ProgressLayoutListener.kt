package app.util

import android.view.ViewTreeObserver
import com.zebra.mdna.dg.ui.proximity.ProximityActivity

/**
 * Once the proximity screen's vertical progress bar is laid out, works out how many pixels one step of the bar is
 * and half the height of the distance circle, so that setBottomMargin centres the circle on the bar's level.
 */
class ProgressLayoutListener(private val activity: ProximityActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val bar = activity.progressBar
        if (bar.height == 0 || bar.max == 0) {
            return
        }
        bar.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.pendingCount = bar.height / bar.max
        activity.beaconCount = activity.detailText.height / 2
        activity.setBottomMargin(bar.progress)
    }
}
