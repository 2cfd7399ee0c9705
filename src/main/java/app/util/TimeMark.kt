package app.util

/** A point in time of a time source, to measure the time elapsed since. */
typealias TimeMark = kotlin.time.TimeMark
