package core

import android.app.Application
import app.util.AppPreferences2

/**
 * What the device-at-risk alert reads and writes on the device: the device state the data-analytics side keeps
 * (5: at risk), whether the alert has been launched, and the alert's action (1: lock, else lost) and warning text.
 */
class ContextDataSource(private val application: Application) {

    fun deviceState(): Int = AppPreferences2.getDeviceState(application)

    fun isLaunched(): Boolean = AppPreferences2.getFlagOrDefault(application, KEY_LAUNCHED, false)

    fun setLaunched(launched: Boolean) = AppPreferences2.saveFlag(application, KEY_LAUNCHED, launched)

    fun actionType(): Long = AppPreferences2.getLongValue(application, KEY_ACTION_TYPE)

    fun warningText(): String? = AppPreferences2.getStringValue(application, KEY_WARNING_TEXT)

    companion object {
        const val STATE_AT_RISK = 5
        const val KEY_LAUNCHED = "device_at_risk_launched"
        const val KEY_ACTION_TYPE = "device_at_risk_action_type"
        const val KEY_WARNING_TEXT = "device_at_risk_warning_text"
    }
}
