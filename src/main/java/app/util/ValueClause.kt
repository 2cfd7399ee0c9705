package app.util

/** A clause of a select that selects with a result of type [Q]. */
interface ValueClause<out Q>
