package app.util

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CoroutineResumer(val delegate: CancellableContinuation) : Callback15 {
    override fun onSuccess(request: RequestContext, result: ApiResult<*>) {
        delegate.resume(result)
    }

    override fun onFailure(request: RequestContext, e: Throwable) {
        delegate.resumeWithException(e)
    }
}
