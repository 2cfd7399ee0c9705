package app.util

public interface TripleFunction<D, E, V> : PropertyRef<V>, BinaryFunction<D, E, V>
