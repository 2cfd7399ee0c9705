package app.util

/** The kiosk registration answers like a sound request: success with its message, else the error. */
class KioskRegistrationCallbackAdapter(callback: Callback4<String>) : ResultCallback15<ApiResponse2> by ResponseCallback2(callback)
