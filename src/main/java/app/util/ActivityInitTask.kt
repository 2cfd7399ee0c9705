/*
 * Runnable that asks for overlay permission when battery optimization is not ignored, then checks
 * overlay drawing.
 */
package app.util

import com.zebra.mdna.dg.MainActivity

class ActivityInitTask(
    val activity: MainActivity
) : Runnable {
    override fun run() {
        if (!activity.isBatteryOptimizationIgnored()) {
            activity.requestOverlayPermission()
        }
        PermissionManager.canDrawOverlays(activity)
    }
}
