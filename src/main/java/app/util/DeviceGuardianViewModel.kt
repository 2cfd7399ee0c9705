/*
 * Exposes stored settings and alert and setup actions to the UI layer as a ViewModel. Each getter
 * first writes a log entry through Logger3, then returns the matching value read from the injected
 * Settings. disable and refresh act on the shared AlertManager singleton: disable clears the
 * static stopId flag before starting the alert, and refresh stops it. requestAccess hands the
 * injected DeviceAdmin to a new GuardianSetup and logs the outcome when its callback reports.
 */
package app.util

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zebra.mdna.dg.DeviceGuardianApp

class DeviceGuardianViewModel(private val ctx: Context, private val settings: Settings, private val deviceAdmin: DeviceAdmin) :
    ViewModel() {

    fun getRetryCount(): Int {
        Logger3.log(
            TwoKeyCipher.decode(
                "",
                (MaskBits.get() xor 0xffff9e36.toInt()).toShort(),
                (MaskBits.get() xor 0xfffffaed.toInt()).toShort()
            ),
            ""
        )
        return settings.retryCount()
    }

    fun isConnected(): Boolean {
        Logger3.log(
            TwoKeyCipher.decodeAlternate(
                "",
                (ShiftBits.get() xor 0xfffffba9.toInt()).toShort(),
                (ShiftBits.get() xor 0xffff8208.toInt()).toShort()
            ),
            ""
        )
        return settings.isConnected()
    }

    fun isActive(): Boolean {
        Logger3.log(
            "",
            OneKeyCipher.decode("", (MixBits.get() xor 0x2c36).toShort())
        )
        return settings.isActive()
    }

    fun getIdentifier(): String {
        Logger3.log(
            "",
            ""
        )
        return settings.identifier()
    }

    fun getTimestamp(): Long {
        Logger3.log(
            "",
            ""
        )
        return settings.timestamp()
    }

    fun disable() {

        Logger3.log(
            OneKeyCipher.decodeAlternate("", (RandomBits.getSeed() xor 0x6744).toShort()),
            MaskedText.decode("", (MaskBits.get() xor 0xffffc926.toInt()).toShort())
        )

        AlertManager.stopId = false

        AlertManager.getInstance().startAlert()

    }

    fun requestAccess() {
        Logger3.log(
            "",
            ShiftedText.decode("", (ShiftBits.get() xor 0xffffe57f.toInt()).toShort())
        )
        // Passes the app-wide context from DeviceGuardianApp, not ctx, and always false for
        // isSandboxBuild; the outcome is handled only in the callback below.
        GuardianSetup(deviceAdmin).startWithCallback(
            context = DeviceGuardianApp.getAppContext(),
            isSandboxBuild = false,
            callback = object : BoolCallback2 {
                override fun onResult(success: Boolean) {
                    // Log the result

                    val logAction = NmrVault.decodeWithKey(
                        "",
                        if (success) "" else ""
                    )

                    val logMsg = NmrVault.decodeWithKey(
                        "",
                        if (success) "" else ""
                    )

                    Logger3.log(logAction, logMsg)
                }
            }
        )
    }


    fun refresh() {
        Logger3.log(
            "",
            ""
        )
        AlertManager.getInstance().stopAlert()
    }

    companion object {
        @JvmField
        val EMPTY = NmrVault.decodeWithOffset("", (RandomBits.getSeed() xor 0x6525).toShort())
    }
}
