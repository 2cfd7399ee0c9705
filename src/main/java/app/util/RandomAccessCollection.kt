package app.util

/** Marks a read-only collection type of the in-tree collections for Java callers. */
interface RandomAccessCollection
