package app.util

import kotlinx.coroutines.yield

class ResumeWrapper(
        private val flow: FlowBody,
        private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        flow.collect(IndexedValue2(index, it))
        // gives other coroutines a chance to run between values
        yield()
    }
}
