package app.util

/** A segment of a channel's linked list of cell segments; each segment links to the next of its own type. */
abstract class LinkedSegment<S : LinkedSegment<S>>
