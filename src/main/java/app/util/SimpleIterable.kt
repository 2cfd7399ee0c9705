package app.util

interface SimpleIterable<T> {
    fun iterator(): Iterator<T>
}
