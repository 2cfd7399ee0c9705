/*
 * Each scheduleSync call builds a connected-network constraint and a retrying one-time request for
 * DeviceStateWorker, then enqueues it on the WorkManager obtained from the context at
 * construction.
 */
package app.util

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Schedules [DeviceStateWorker] as unique one-time work that needs a network connection
 */
class NetworkSyncScheduler(
    context: Context
) {
    @JvmField
    var workManager: WorkManager = WorkManager.getInstance(context)

    fun scheduleSync() {
        Logger.d(
            "",
            ""
        )

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Failed runs retry with exponential backoff starting at 30 seconds.
        val syncRequest = OneTimeWorkRequest.Builder(DeviceStateWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .build()

        // REPLACE cancels any pending or running work under the same name, so repeated calls leave
        // only the newest request.
        workManager.enqueueUniqueWork(
            "",
            ExistingWorkPolicy.REPLACE,
            syncRequest
        )
    }

    companion object {
        const val TAG = ""
        const val UNIQUE_WORK_NAME = ""
    }
}
