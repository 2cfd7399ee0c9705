package app.util

import android.os.RemoteException
import com.zebra.mdna.dg.ui.proximity.ProximityActivity

/** Resumes foreground ranging on the proximity screen's beacon manager when the screen comes back. */
class ScanTask : Runnable {
    override fun run() {
        val manager = ProximityActivity.beaconManager ?: return
        ProximityActivity.isScanning = true
        ProximityActivity.lastScanTime = System.currentTimeMillis()
        try {
            manager.updateScanPeriods()
        } catch (e: RemoteException) {
            Logger3.log(ProximityActivity::class.java.simpleName, e.message, 4)
        }
    }
}
