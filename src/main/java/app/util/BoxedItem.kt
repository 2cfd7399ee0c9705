package app.util

/** A value that [Boxed] holds. */
interface BoxedItem
