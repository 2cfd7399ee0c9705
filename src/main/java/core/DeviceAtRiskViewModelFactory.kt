/*
 * Lets ViewModelProvider build the alert's view model, which needs the application and both
 * sources passed to its constructor.
 */
package core

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the DeviceAtRiskViewModel with its data and configuration sources. */
class DeviceAtRiskViewModelFactory(
    private val application: Application,
    private val dataSource: ContextDataSource,
    private val configSource: DefaultConfigSource
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true for DeviceAtRiskViewModel and also for any supertype asked for, such as
        // ViewModel.
        if (modelClass.isAssignableFrom(DeviceAtRiskViewModel::class.java)) {
            return DeviceAtRiskViewModel(application, dataSource, configSource) as T
        }
        // Any other class throws, with the class name as the message.
        throw IllegalArgumentException(modelClass.name)
    }
}
