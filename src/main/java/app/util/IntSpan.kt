package app.util

/** A span of ints, both ends included (MatchIterator's pieces). */
typealias IntSpan = IntRange
