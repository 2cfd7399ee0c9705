/*
 * Runs as a WorkManager worker on its background thread and blocks there twice. runBlocking drives
 * the DAO's continuation-taking calls through call. A latch in send waits for the backend's
 * callback. A missing row or a confirmed send ends in success, a failed or unanswered send in
 * retry, and any exception in failure.
 */
package app.util

import android.content.Context
import android.os.Build
import androidx.room.Room
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zebra.mdna.dg.database.DTRoomDatabase
import com.zebra.mdna.dg.features.devicestate.local.entity.DeviceDataEntity
import kotlinx.coroutines.runBlocking
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Sends the device state kept in the local database to the backend once the network is there
 * (NetworkSyncScheduler); the row is deleted when the backend has it, and the work retried when it hasn't.
 */
class DeviceStateWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result = try {
        // A new database instance is built on each run; the DAO it yields serves only the calls
        // within this doWork.
        val dao = Room.databaseBuilder(applicationContext, DTRoomDatabase::class.java, DATABASE_NAME).build().databaseDao()
        // The DAO methods take a continuation rather than being plain functions, so call adapts
        // runBlocking's coroutine to Continuation2 and returns the row or null.
        val row = runBlocking { call<DeviceDataEntity?> { dao.getDeviceStateData(it) } }
        when {
            // No stored row means there is nothing to send, which counts as success rather than
            // retry.
            row == null -> Result.success()
            send(row) -> {
                // The row is deleted only after the backend confirmed it, so a failed send keeps
                // it for the retried run.
                runBlocking { call<Int> { dao.deleteDeviceState(row, it) } }
                Result.success()
            }
            else -> Result.retry()
        }
    } catch (e: Exception) {
        Logger3.log(TAG, e.toString())
        // An exception from the database or the send ends the work as failure, which WorkManager
        // does not retry.
        Result.failure()
    }

    private fun send(row: DeviceDataEntity): Boolean {
        // The id is the model upper-cased in the default locale, an underscore, then the serial:
        // model "tc52" with serial "S1" gives "TC52_S1".
        val deviceId = Build.MODEL.uppercase(Locale.getDefault()) + '_' + DeviceInfoCollector.getSerialNumber(applicationContext)
        val state = DeviceStateInfo(deviceId, DeviceInfoCollector.getDeviceKey(applicationContext), row.device_state, 0,
            row.state_change_time, "", row.state_change_reason ?: "", ClockSource.STANDARD.getValue())
        // The answer comes through a callback, so the latch makes send wait for it; sent carries a
        // success back to this thread.
        val answered = CountDownLatch(1)
        var sent = false
        DeviceClient().updateDeviceState2(state, object : Callback4<String> {
            override fun onSuccess(result: String?) {
                sent = true
                answered.countDown()
            }

            override fun onFailure(errorCode: Int, errorMsg: String?) {
                Logger3.log(TAG, "$errorCode $errorMsg")
                answered.countDown()
            }
        }, 2)
        // False when no answer came within two minutes or the answer was a failure; either case
        // makes doWork retry.
        return answered.await(2, TimeUnit.MINUTES) && sent
    }

    /**
     * If op returns a value other than the suspension marker, that value is the result at once;
     * otherwise the coroutine suspends until the DAO resumes the wrapper.
     */
    private suspend fun <T> call(op: (Continuation2<T>) -> Any?): T = suspendCoroutineUninterceptedOrReturn { c ->
        op(object : Continuation2<T> {
            // The wrapper shares the coroutine's context and hands each result straight on, so the
            // DAO resumes runBlocking's coroutine.
            override val context = c.context
            override fun resumeWith(result: kotlin.Result<T>) = c.resumeWith(result)
        })
    }

    companion object {
        const val TAG = "DeviceStateWorker"
        const val DATABASE_NAME = "device_state.db"
    }
}
