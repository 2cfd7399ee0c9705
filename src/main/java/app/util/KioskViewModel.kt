package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Whether the kiosk has a site (the about-kiosk screen shows the site's details then). */
class KioskViewModel : ViewModel() {
    private val siteAssigned = MutableLiveData(KioskState.siteAssigned)

    fun siteAssigned(): LiveData<Boolean> = siteAssigned

    fun setSiteAssigned(assigned: Boolean) = siteAssigned.postValue(assigned)
}
