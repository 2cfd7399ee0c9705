/*
 * A continuation with an empty context that ignores every result passed to resumeWith, including
 * failures.
 */
package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContinuation2 : Continuation<Any?> {
  override val context: CoroutineContext = EmptyCoroutineContext

  override fun resumeWith(result: Result<Any?>) {
  }
}
