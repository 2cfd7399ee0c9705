/*
 * Orders constructors by parameter count, most first; a null argument fails the Int cast and
 * throws.
 */
package app.util

import java.lang.reflect.Constructor

class ConstructorParamCountComparator<T> : Comparator<Constructor<*>> {

    override fun compare(o1: Constructor<*>?, o2: Constructor<*>?): Int {
        return (o2?.parameterTypes?.size as Int).compareTo(o1?.parameterTypes?.size as Int)
    }

}
