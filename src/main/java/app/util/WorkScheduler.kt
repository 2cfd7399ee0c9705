/*
 * Schedules a one-time background job that uploads a device name through WorkManager.
 * scheduleUpload logs the request first. For a non-null name it then puts the name into input
 * Data, requires a connected network, sets exponential backoff and enqueues DeviceNameUploadWorker
 * under a unique name with REPLACE. The WorkManager instance is obtained once at construction and
 * reused for every call.
 */
package app.util

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class WorkScheduler(context: Context) {

    companion object {
        /**
         * Decoded once at class initialization, using two keys derived from KeyProviderC.seed().
         */
        @JvmField
        val LABEL_TEXT: String = ApkPathResolver.decodeTextWithKey("", (KeyProviderC.seed() xor 0xffff9fe1.toInt()).toShort(), (KeyProviderC.seed() xor 0xffffcaef.toInt()).toShort())

        /**
         * Decoded once at class initialization, using two keys derived from
         * KeyProviderE.deviceSeed().
         */
        @JvmField
        val KEY_TEXT: String = LegacyUtils.decodeStringKeyed("", (KeyProviderE.deviceSeed() xor 0x1816).toShort(), (KeyProviderE.deviceSeed() xor 0x6f1b).toShort())
    }

    @JvmField
    var workManager: WorkManager

    init {
        workManager = WorkManager.getInstance(context)
    }

    fun scheduleUpload(deviceName: String?) {
        // The message is built and logged even for a null deviceName; Kotlin string concatenation
        // then appends "null".
        val message = DualKeyDecoder.decode("", (SaltProvider.seed() xor 0xffffe0a3.toInt()).toShort(), (SaltProvider.seed() xor 0xffffe7fd.toInt()).toShort()) + deviceName

        // decode the log tag
        val tagKey = (KeyProviderC.seed() xor 0xffffd698.toInt()).toShort()
        val tagCodes = IntArray("".length)
        val tagCursor = CharCursor("")
        var i = 0
        while (tagCursor.hasNextChar()) {
            val code = tagCursor.nextChar()
            val codec = CharCodec.forChar(code)
            // Each character code is shifted down by twice tagKey plus its position i.
            tagCodes[i] = codec.fromCode(codec.toCode(code) - (tagKey + tagKey + i))
            i++
        }
        AppLog.debug(String(tagCodes, 0, i), message)

        // A null name is only logged and no work is enqueued.
        if (deviceName != null) {
            // The name is stored in the worker's input data under a decoded key.
            val data = Data.Builder()
                .putString(TextDecoder.decodeMasked("", (KeyProviderC.seed() xor 0xffffc79d.toInt()).toShort()), deviceName)
                .build()
            // The job does not start until some network connection is available.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            // With exponential backoff a retried job waits 30 seconds, then 60, then 120, doubling
            // each attempt up to WorkManager's limit.
            val request = OneTimeWorkRequest.Builder(DeviceNameUploadWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    30L,
                    TimeUnit.SECONDS
                )
                .setConstraints(constraints)
                .setInputData(data)
                .build()

            // decode the unique work name
            val nameKey = (AppSeedSource.getSeed() xor 0xffffe9b1.toInt()).toShort()
            val nameSalt = (AppSeedSource.getSeed() xor 0xffffbb59.toInt()).toShort()
            val nameCodes = IntArray("".length)
            val nameCursor = CharCursor("")
            var j = 0
            while (nameCursor.hasNextChar()) {
                val code = nameCursor.nextChar()
                val codec = CharCodec.forChar(code)
                // Each code is offset by nameKey plus nameSalt plus its position j.
                nameCodes[j] = codec.fromCode(nameKey + j + codec.toCode(code) + nameSalt)
                j++
            }
            // REPLACE cancels any pending or running work with the same name before enqueuing, so
            // repeated calls keep only the latest device name.
            workManager.enqueueUniqueWork(String(nameCodes, 0, j), ExistingWorkPolicy.REPLACE, request)
        }
    }
}
