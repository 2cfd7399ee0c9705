/*
 * Combines a property setter with a one-argument function returning Unit.
 */
package app.util

import kotlin.reflect.KMutableProperty.Setter as ValueHolder

open interface ValueConsumer<V> : ValueHolder<V>, UnaryFunction<V, UnitValue>
