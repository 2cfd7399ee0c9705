package app.util

class TimedEvent(timeNow : Long) : TimedBase<TimerEvent>(){

    @JvmField
    var timestamp              : Long             = timeNow

}
