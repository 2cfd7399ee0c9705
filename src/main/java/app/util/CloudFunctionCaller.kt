/*
 * Calls a Firebase callable HTTPS function by name with the given data, and hands the finished
 * Task, whether it succeeded or failed, to an optional callback.
 */
package app.util

import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult

class CloudFunctionCaller {

    /**
     * name must be non-null, because the !! throws before any request is sent.
     */
    fun callFunction(name: String?, data: Any?, onComplete: Function1<Task<HttpsCallableResult>, Unit>?) {
        FirebaseFunctions.getInstance()
            .getHttpsCallable(name!!)
            .call(data)
            .addOnCompleteListener { task ->
                onTaskComplete(onComplete, task)
            }
    }

    companion object {

        @JvmStatic
        fun <T> onTaskComplete(onComplete: Function1<Task<T>, Unit>?, task: Task<T>) {
            onComplete?.invoke(task)
        }
    }
}
