/*
 * Declares a type that is both a value provider and a three-argument function returning Unit.
 */
package app.util

import kotlin.Function3

interface TripleArgFlow<D, E, V> : ValueProvider<V>, Function3<D, E, V, Unit>
