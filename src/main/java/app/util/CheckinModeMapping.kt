package app.util

/** The check-in answer's kind for each CheckinMode (runCheckin): 1 a server login, 2 a server status, 3 an auth status. */
object CheckinModeMapping {
    @JvmField
    val ordinalToCase = IntArray(CheckinMode.values().size) { it + 1 }
}
