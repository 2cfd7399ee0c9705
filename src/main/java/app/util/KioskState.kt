package app.util

/** Whether the kiosk's document names a site (kept by FirestoreDeviceSync in AppConstants3.kioskModeActive). */
object KioskState {
    val siteAssigned: Boolean
        get() = AppConstants3.kioskModeActive
}
