package app.util

/** The retries a backend call has left; the retrying callbacks count it down. */
class Counter2 {
    @JvmField
    var value: Int = 0
    var remaining: Int get() = value; set(left) { value = left }
    var count: Int get() = value; set(left) { value = left }
    var retriesLeft: Int get() = value; set(left) { value = left }
    var element: Int get() = value; set(left) { value = left }
    var index: Int get() = value; set(left) { value = left }
}
