package app.util

/** Marks a mutable set type of the in-tree collections. */
interface MutableSetMarker
