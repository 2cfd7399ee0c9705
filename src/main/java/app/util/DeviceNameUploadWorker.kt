/*
 * Background work job that reads a device name from its input data and checks for a Firebase app.
 * When one exists and a stored preference flag is true, it sends the name to the server through
 * DeviceNameUploadManager. Log tag and message texts are rebuilt at runtime by shifting code
 * points with keys drawn from seed sources. Without a Firebase app, the job asks WorkManager to
 * retry until the run count reaches MAX_ATTEMPTS, then fails.
 */
package app.util

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zebra.mdna.dg.features.devicealias.remote.DeviceNameUploadManager

class DeviceNameUploadWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Assigned a new manager on every doWork call, before any use.
     */
    lateinit var uploadManager: DeviceNameUploadManager

    override fun doWork(): Result {
        // Decoded with the shared shift table.
        val tagKey = (WorkerSeedSource.nextInt() xor 0x126a).toShort()
        val tagCodePoints = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagIndex = 0
        while (tagReader.hasNext()) {
            val codePoint = tagReader.next()
            val mapper = CharCodec.forCodePoint(codePoint)
            val offset = mapper.toOffset(codePoint)
            val shifts = ShiftTable.values
            tagCodePoints[tagIndex] =
                mapper.fromOffset(offset - (shifts[tagIndex % shifts.size].toInt() xor (tagKey + tagIndex)))
            tagIndex++
        }
        // This local TAG shadows the companion's TAG for the rest of doWork.
        val TAG = String(tagCodePoints, 0, tagIndex)
        Logger3.log(
            TAG,
            OffsetStringDecoder.decodeWithKey(
                "",
                (WorkerSeedSource.nextInt() xor 0x54cd).toShort()
            )
        )
        val nameKey = (WorkerSeedSource.nextInt() xor 0x1029).toShort()
        val nameCodePoints = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameIndex = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val mapper = CharCodec.forCodePoint(codePoint)
            // Here the shift is added rather than subtracted: three times the key plus the
            // position.
            nameCodePoints[nameIndex] = mapper.fromOffset(nameKey + nameKey + nameKey + nameIndex + mapper.toOffset(codePoint))
            nameIndex++
        }
        // getString returns null when the entry is missing; the job then skips the upload but
        // still reports success.
        val deviceName = this.inputData.getString(String(nameCodePoints, 0, nameIndex))
        this.uploadManager = DeviceNameUploadManager()
        // Once a Firebase app exists, this branch always ends in success, whether or not an upload
        // took place.
        if (FirebaseSessionManager.hasFirebaseApps(this.applicationContext)) {
            Logger3.log(
                TAG,
                ShiftStringDecoder.decodeWithKey(
                    "",
                    (SessionSeedSource.nextInt() xor 0xffff85e2.toInt()).toShort(),
                    (SessionSeedSource.nextInt() xor 0xffffbd3e.toInt()).toShort()
                )
            )
            if (deviceName != null) {
                // The upload also needs this stored flag to be true, and its value is logged
                // either way.
                val serverUpdatesEnabled = AppPreferences2.getFlag(
                    this.applicationContext,
                    OffsetStringDecoder.decodeString(
                        "",
                        (BuildSeedSource.nextInt() xor 0xffffdd82.toInt()).toShort()
                    )
                )
                Logger3.log(
                    TAG,
                    PairStringDecoder.decodeWithKey(
                        "",
                        (HostSeedSource.nextInt() xor 0xffff96e9.toInt()).toShort(),
                        (HostSeedSource.nextInt() xor 0xffffb7d5.toInt()).toShort()
                    ) + serverUpdatesEnabled
                )
                if (serverUpdatesEnabled) {
                    // Called directly inside doWork, so the worker's result is returned only after
                    // this call returns.
                    this.uploadManager.updateDeviceNameToServer(deviceName)
                }
            }
            return Result.success()
        }
        // runAttemptCount starts at 0 on the first run. With MAX_ATTEMPTS at 5, runs with counts 0
        // through 4 retry, and the sixth run (count 5) fails.
        val attempt = this.runAttemptCount
        if (attempt < MAX_ATTEMPTS) {
            val prefixKey = (SessionSeedSource.nextInt() xor 0xffffa87e.toInt()).toShort()
            val prefixCodePoints = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixIndex = 0
            while (prefixReader.hasNext()) {
                val codePoint = prefixReader.next()
                val mapper = CharCodec.forCodePoint(codePoint)
                // For this prefix text, each code point is lowered by the key plus its position.
                prefixCodePoints[prefixIndex] = mapper.fromOffset(mapper.toOffset(codePoint) - (prefixKey + prefixIndex))
                prefixIndex++
            }
            Logger3.log(
                TAG,
                String(prefixCodePoints, 0, prefixIndex) + attempt + ShiftStringDecoder.decodeWithKeys(
                    "",
                    (ModuleSeedSource.nextInt() xor 0xffff99f2.toInt()).toShort(),
                    (ModuleSeedSource.nextInt() xor 0xffff88af.toInt()).toShort()
                )
            )
            return Result.retry()
        }
        return Result.failure()
    }

    companion object {
        /**
         * Retry limit checked against runAttemptCount before the job gives up with failure.
         */
        const val MAX_ATTEMPTS: Int = 5

        @JvmField
        val LOG_PREFIX: String = PairStringDecoder.decodeStringPair(
            "",
            (BuildSeedSource.nextInt() xor 0xffffacec.toInt()).toShort(),
            (BuildSeedSource.nextInt() xor 0xfffffcbe.toInt()).toShort()
        )

        @JvmField
        val TAG: String

        init {
            val first = (SessionSeedSource.nextInt() xor 0xffff816e.toInt()).toShort()
            val second = (SessionSeedSource.nextInt() xor 0xfffffe1c.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharCodec.forCodePoint(codePoint)
                // Each code point is lowered by first plus its index, then raised by second.
                codePoints[i] = mapper.fromOffset(mapper.toOffset(codePoint) - (first + i) + second)
                i++
            }
            TAG = String(codePoints, 0, i)
        }
    }
}
