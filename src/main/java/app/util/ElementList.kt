package app.util

internal interface ElementList<T> : Flow2<T> {
    fun elements(): List<T>
}
