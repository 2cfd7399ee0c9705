package app.util

/** Told when GuardianSetup has opened the checked-in user's session. */
interface ResultCallback5 {
    fun onComplete()
}
