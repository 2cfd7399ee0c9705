package app.util

/** The device-status sheet's two actions: save the chosen status, or clear the filter. */
enum class AppLifecycleDispatcher {
    SAVE, CLEAR
}
