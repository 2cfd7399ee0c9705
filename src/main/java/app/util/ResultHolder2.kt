package app.util

/** The state of a job that has not completed: whether it is active, and the handlers it holds, if any. */
interface ResultHolder2 {
    val isOn: Boolean
    val handle: CancelHandle?
}
