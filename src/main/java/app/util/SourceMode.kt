package app.util

/** How a lazy value guards the computation of its value between threads. */
enum class SourceMode {
    /** One lock: the value is computed once. */
    LAZY,

    /** No lock: threads may compute it at once, the first value to be stored wins. */
    EAGER,

    /** No guard at all, for values read on one thread. */
    SAFE
}
