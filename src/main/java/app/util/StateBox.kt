package app.util

/** A final state kept inside a job that hasn't finished completing (kotlinx's `IncompleteStateBox`). */
class StateBox(@JvmField val state: Any?) {
    companion object {
        /** The state that [state] stands for: a box's content, or the state itself. */
        @JvmStatic
        fun unbox(state: Any?): Any? = (state as? StateBox)?.state ?: state
    }
}
