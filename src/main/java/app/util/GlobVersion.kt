package app.util

/** An effect that holds when a condition holds. */
interface GlobVersion : BaseCondition
