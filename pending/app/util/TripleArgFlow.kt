package app.util

interface TripleArgFlow<D, E, V> : ValueProvider<V>, Function3<D, E, V, Unit>
