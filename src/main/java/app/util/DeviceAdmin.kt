package app.util

import android.content.Context

/** The device's user session (GuardianRepository): the checked-in user, none after a check-out. */
class DeviceAdmin : GuardianRepository {
    var sessionUser: String? = null

    override fun initialize(context: Context) {
        sessionUser = null
    }

    override fun openSession(context: Context, url: String?) {
        sessionUser = url
    }
}
