/*
 * Factory that builds a DeviceGuardianViewModel from the stored application, repository and state
 * handle.
 */
package app.util

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory3(
    @JvmField val application: Application,
    @JvmField val repository: Repository,
    @JvmField val stateHandle: StateHandle
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass, so the unchecked cast returns a new model of this type for any requested
     * class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        DeviceGuardianViewModel(application, repository, stateHandle) as T
}
