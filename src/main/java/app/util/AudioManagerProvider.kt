package app.util

import android.media.AudioManager

import com.zebra.mdna.dg.DeviceGuardianApp

object AudioManagerProvider : () -> AudioManager {
    override fun invoke(): AudioManager {
        return DeviceGuardianApp.instance().getSystemService(
            TextDecoder.decodeTextWithKey(
                "", (ClockSeedSource.getSeedInt() xor 0xffffc719.toInt()).toShort(),
                (ClockSeedSource.getSeedInt() xor 0xffff9532.toInt()).toShort()
            )
        ) as AudioManager
    }
}
