package app.util

/** A clause of a select that takes a parameter of type [P] and selects with a result of type [Q]. */
interface Mapper<in P, out Q>
