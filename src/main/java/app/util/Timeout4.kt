package app.util

/** A clause of a select that selects with no result. */
interface Timeout4
