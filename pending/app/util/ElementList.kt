package app.util

internal interface ElementList<T> : FlowSource<T> {
    fun elements(): List<T>
}
