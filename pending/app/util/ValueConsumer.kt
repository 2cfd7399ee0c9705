package app.util

open interface ValueConsumer<V> : ValueHolder<V>, UnaryFunction<V, UnitValue>
