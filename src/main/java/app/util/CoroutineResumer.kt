/*
 * Bridges a callback to a coroutine: success resumes the waiting CancellableContinuation with the
 * ApiResult, and failure resumes it by throwing the error.
 */
package app.util

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CoroutineResumer<T>(val delegate: CancellableContinuation<ApiResult<T>>) : ResultCallback15<T> {
    override fun onSuccess(request: CallHandle<T>, result: ApiResult<T>) {
        delegate.resume(result)
    }

    override fun onFailure(request: CallHandle<T>, e: Throwable) {
        delegate.resumeWithException(e)
    }
}
