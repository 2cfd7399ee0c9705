package app.util

/** Builds flows from suspend blocks. */
object FlowBuilders {
    /** The flow whose collection runs [block] with the collector as its receiver. */
    @JvmStatic
    fun <T> flow(block: suspend FlowCollector2<T>.() -> Unit): Flow2<T> = kotlinx.coroutines.flow.flow(block)
}
