/*
 * Adapts callback-based service calls to suspend functions: each await enqueues the call, resumes
 * the coroutine from its callback, and cancels the call if the coroutine is canceled. The variants
 * differ in what counts as success: awaitBody needs a successful response with a body,
 * awaitNullable accepts a missing body, and await hands back the whole response whatever its
 * status.
 */
package app.util

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Suspends a coroutine on a service call: resumes with its body, its whole response, or its failure. */
object CoroutineBridge {

    @JvmStatic
    suspend fun <T : Any> awaitBody(call: CallHandle<T>): T = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : ResultCallback15<T> {
            override fun onSuccess(call: CallHandle<T>, apiResult: ApiResult<T>) {
                val body = apiResult.body
                // A status that isn't successful becomes an IllegalStateException, so code 404
                // with message Not Found gives "HTTP 404 Not Found"; a successful response with no
                // body fails with KotlinNullPointerException naming the request URL.
                if (!apiResult.isSuccessful) {
                    continuation.resumeWithException(IllegalStateException("HTTP " + apiResult.code + " " + apiResult.message))
                } else if (body == null) {
                    continuation.resumeWithException(KotlinNullPointerException("Response from " + call.timeout.url() + " was null but response body type was declared as non-null"))
                } else {
                    continuation.resume(body)
                }
            }

            override fun onFailure(call: CallHandle<T>, throwable: Throwable) {
                continuation.resumeWithException(throwable)
            }
        })
    }

    @JvmStatic
    suspend fun <T : Any> awaitNullable(call: CallHandle<T?>): T? = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : ResultCallback15<T?> {
            override fun onSuccess(call: CallHandle<T?>, apiResult: ApiResult<T?>) {
                if (apiResult.isSuccessful) {
                    continuation.resume(apiResult.body)
                } else {
                    continuation.resumeWithException(IllegalStateException("HTTP " + apiResult.code + " " + apiResult.message))
                }
            }

            override fun onFailure(call: CallHandle<T?>, throwable: Throwable) {
                continuation.resumeWithException(throwable)
            }
        })
    }

    @JvmStatic
    suspend fun <T> await(call: CallHandle<T>): ApiResult<T> = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(CoroutineResumer(continuation))
    }

    /** Throws {@code e} from the coroutine after a dispatch, so that a checked exception isn't thrown synchronously. */
    @JvmStatic
    suspend fun suspendAndThrow(e: Exception): Nothing {
        // Returning COROUTINE_SUSPENDED tells the caller to suspend; the exception is delivered
        // later on a Default thread through the intercepted continuation, so it reaches the
        // coroutine through its dispatcher instead of being thrown from this call.
        suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
            kotlinx.coroutines.Dispatchers.Default.dispatch(continuation.context) {
                continuation.intercepted().resumeWithException(e)
            }
            COROUTINE_SUSPENDED
        }
    }
}
