package core

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** State of the device-at-risk alert screen, read from the device through its data source. */
class DeviceAtRiskViewModel(
    application: Application,
    private val dataSource: ContextDataSource,
    private val configSource: DefaultConfigSource
) : AndroidViewModel(application) {

    private var warning: String? = dataSource.warningText()
    private var action: Long = dataSource.actionType()

    init {
        AppConfig.countdownMillis = configSource.countdownMillis()
        AppConfig.autoDismiss = configSource.autoDismiss()
    }

    fun isLaunched(): Boolean = dataSource.isLaunched()

    fun isAtRisk(): Boolean = status() == ContextDataSource.STATE_AT_RISK

    fun status(): Int = dataSource.deviceState()

    /** The alert is up: it stays launched until it is dismissed. */
    fun startTracking() {
        dataSource.setLaunched(true)
    }

    fun stopTracking() {
        dataSource.setLaunched(false)
    }

    /** Reads the alert's warning and action again (the at-risk state changed while it showed). */
    fun refresh() {
        warning = dataSource.warningText()
        action = dataSource.actionType()
    }

    fun warningText(): String? = warning

    fun actionType(): Long = action
}
