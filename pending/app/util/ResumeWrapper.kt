package app.util

class ResumeWrapper(
        private val flow: FlowBody,
        private val index: Int
) : FlowCollector<Any?> {
    override suspend fun invokeSuspend(it: Any?) {
        flow.collect(IndexedValue2(index, it))
        // gives other coroutines a chance to run between values
        yield()
    }
}
