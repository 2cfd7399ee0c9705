package app.util

/** The ZAMS state DeviceSync last reported (0 before the first report) and when each state was last raised. */
object AlarmState {
    private var activeAlarm = 0
    private val raisedAt = HashMap<Int, Long>()

    @JvmStatic
    @Synchronized
    fun getActiveAlarm(): Int = activeAlarm

    @JvmStatic
    @Synchronized
    fun setActiveAlarm(state: Int) {
        activeAlarm = state
        raisedAt[state] = AppConfig.currentTimeMillis()
    }

    @JvmStatic
    @Synchronized
    fun raisedAt(state: Int): Long? = raisedAt[state]
}
