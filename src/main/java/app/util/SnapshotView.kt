package app.util

/** Marks a mutable map type of the in-tree collections. */
interface SnapshotView
