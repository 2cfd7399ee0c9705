package app.util

class SuspendCallWrapper(private val result: Any?) : FlowSource {
    override suspend fun invokeWith(collector: FlowCollector<Any?>) {
        collector.invokeSuspend(result)
    }
}
