/*
 * Supplies the Android AudioManager system service, looked up from the application instance on
 * each call.
 */
package app.util

import android.media.AudioManager

import com.zebra.mdna.dg.DeviceGuardianApp

object AudioManagerProvider : () -> AudioManager {
    override fun invoke(): AudioManager {
        return DeviceGuardianApp.instance().getSystemService(AudioManager::class.java)
    }
}
