package core

import android.content.Context
import app.util.DeviceGuardianUtils
import app.util.EmdkVersionGate

/** Device checks of the device-at-risk alert (not the EMDK's notification DeviceUtils). */
object DeviceUtils {

    /** The alert runs on Zebra devices: an EMDK of a supported version is installed. */
    @JvmStatic
    fun isSupportedDevice(context: Context): Boolean = EmdkVersionGate.isEmdkInstalled()

    @JvmStatic
    fun showToast(context: Context, message: String, length: Int) =
        DeviceGuardianUtils.showToast(context, message, length)
}
