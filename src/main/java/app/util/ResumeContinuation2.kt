/*
 * Adapts a callback into a Continuation2 that passes every result, whether success or failure, to
 * resumeBlock.
 */
package app.util

import kotlin.coroutines.CoroutineContext

internal class ResumeContinuation2(override val context: CoroutineContext, val resumeBlock: (Result<Any?>) -> Unit) : Continuation2<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        resumeBlock(result)
    }
}
