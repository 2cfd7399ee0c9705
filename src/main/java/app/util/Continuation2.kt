/*
 * A named subtype of Continuation that re-declares context and resumeWith and adds no members.
 */
package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface Continuation2<in T> : Continuation<T> {
    override val context: CoroutineContext

    override fun resumeWith(result: Result<T>)
}
