/*
 * Singleton holding a label decoded when the object initializes and a licence check delegated to
 * AppPreferences2.
 */
package app.util

import android.content.Context
import com.zebra.mdna.dg.DeviceGuardianApp

object GuardianContext {

    val instance: GuardianContext get() = this

    @JvmField
    val label = LegacyUtils.decodeStringKeyed(
        "",
        (SeedProvider.seedValue() xor 0xBCF1).toShort(),
        (SeedProvider.seedValue() xor 0xC100).toShort()
    )

    fun checkContext(context: Context?): Boolean {
        // A null context falls back to the DeviceGuardianApp instance, cast to Context.
        val c = context ?: (DeviceGuardianApp.getInstance() as Context)
        return AppPreferences2.isLicensed(c)
    }
}
