package core

import android.content.Context
import app.util.AppPreferences2

/** Preference access of the device-at-risk alert. */
object PreferenceUtils {

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = AppPreferences2.saveFlag(context, key, value)

    /** The device state (5: at risk). */
    @JvmStatic
    fun getMode(context: Context): Int = AppPreferences2.getDeviceState(context)

    @JvmStatic
    fun isActive(context: Context): Boolean = getMode(context) == ContextDataSource.STATE_AT_RISK
}
