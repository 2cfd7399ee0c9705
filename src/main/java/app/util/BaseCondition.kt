package app.util

/** An effect of a function that a contract describes. */
interface BaseCondition
