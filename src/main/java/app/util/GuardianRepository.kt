package app.util

import android.content.Context

/** Holds the checked-in user's session for GuardianSetup: opened on a check-in, cleared on a check-out. */
interface GuardianRepository {
    fun initialize(context: Context)

    fun openSession(context: Context, url: String?)
}
