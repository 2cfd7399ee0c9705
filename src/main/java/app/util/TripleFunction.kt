package app.util

import kotlin.reflect.KProperty as PropertyRef

public interface TripleFunction<D, E, V> : PropertyRef<V>, BinaryFunction<D, E, V>
