/*
 * Abstract mutable set whose size is final and always comes from count(). Subclasses must supply
 * count and add.
 */
package app.util

import java.util.AbstractSet

abstract class SizedSet<E> : AbstractSet<E>(), Set<E>, MutableSetMarker {
    final override val size: Int
        get() = count()

    abstract override fun add(element: E): Boolean

    abstract fun count(): Int
}
