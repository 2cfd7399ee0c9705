/*
 * Runs as a WorkManager job that checks whether AppConfig is ready. If it is, the job logs, sends
 * a local broadcast addressed to the app's own package, and succeeds. Otherwise it asks
 * WorkManager to retry while runAttemptCount is below MAX_RUN_ATTEMPTS, logging the attempt
 * number, and reports failure after that. Log tags, messages and the broadcast action are all
 * built at runtime by decoding helpers keyed from seed sources.
 */
package app.util

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zebra.mdna.dg.DeviceGuardianApp

class SyncWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    companion object {
        /**
         * Exposed as a plain static field, so Java callers read it without a getter; it is
         * assigned once, in the companion init block.
         */
        @JvmField
        val TAG: String

        /**
         * Because the check is runAttemptCount < 5, runs with counts 0 through 4 return retry, and
         * the run with count 5 returns failure.
         */
        const val MAX_RUN_ATTEMPTS = 5

        init {
            // Decodes the obfuscated string code point by code point against the shared key table.
            val seed = (ClockSeedSource.getSeedInt() xor 0xffffce61.toInt()).toShort()
            // Sized by the source length in UTF-16 units, which is never smaller than the code
            // point count, so index stays in range; String(codes, 0, index) keeps only the filled
            // part.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.decode(codePoint)
                val table = KeyTable.values
                // index % table.size wraps around the key table, so a source longer than the table
                // reuses its entries from the start.
                codes[index] = codec.encode(value - (table[index % table.size].toInt() xor (seed + index)))
                index++
            }
            TAG = String(codes, 0, index)
        }
    }

    /**
     * WorkManager calls this on a background thread, and the Result it returns decides whether the
     * job ends, is rescheduled or fails.
     */
    override fun doWork(): Result {
        val logTag = TextDecoder.decodeTextShifted("", (RuntimeSeedSource.seed() xor 0xffffd767.toInt()).toShort())
        Logger2.log(logTag, TextDecoder.decodeText("", (CipherKeySource.getSeed() xor 0x1720).toShort()))
        // Readiness is checked once per run and nothing waits for it, so the next check depends on
        // WorkManager rescheduling the job.
        if (AppConfig.isReady()) {
            Logger2.log(logTag, OffsetDecoder.decodeWithOffset("", (DeviceSeedSource.seed() xor 6).toShort()))
            sendStatusBroadcast()
            return Result.success()
        } else {
            // runAttemptCount is 0 on the first run and grows by one with each scheduled retry.
            val runCount = runAttemptCount
            return if (runCount < MAX_RUN_ATTEMPTS) {
                val message = StringDecoder.decodeString("", (DeviceSeedSource.seed() xor 0x71f).toShort(), (DeviceSeedSource.seed() xor 0x239d).toShort()) + runCount
                // Decodes the obfuscated string code point by code point.
                val shift = (ClockSeedSource.getSeedInt() xor 0xffffbcd5.toInt()).toShort()
                val offset = (ClockSeedSource.getSeedInt() xor 0xffff865a.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // Unlike the TAG loop, this one uses no key table: each decoded code point is
                    // lowered by (shift + index) and then by offset.
                    codes[index] = codec.encode(codec.decode(codePoint) - (shift + index) - offset)
                    index++
                }
                Logger2.log(logTag, message + String(codes, 0, index))
                Result.retry()
            } else {
                // Reached once runCount is 5 or more, after which WorkManager stops rescheduling
                // the job.
                Result.failure()
            }
        }
    }

    /**
     * Called only after AppConfig reports ready: it logs one line, then notifies in-process
     * receivers through LocalBroadcastManager.
     */
    private fun sendStatusBroadcast() {
        // Decodes the obfuscated strings code point by code point.
        val tagShift = (CipherKeySource.getSeed() xor 0x1085).toShort()
        val tagOffset = (CipherKeySource.getSeed() xor 0x6614).toShort()
        val tagCodes = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagIndex = 0
        while (tagReader.hasNext()) {
            val codePoint = tagReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Here the shift, index and offset are added rather than subtracted, the opposite
            // direction to the loop in doWork.
            tagCodes[tagIndex] = codec.encode(tagShift + tagIndex + codec.decode(codePoint) + tagOffset)
            tagIndex++
        }
        val tag = String(tagCodes, 0, tagIndex)
        val messageShift = (DeviceSeedSource.seed() xor 0x7469).toShort()
        val messageCodes = IntArray("".length)
        val messageReader = CodePointReader("")
        var messageIndex = 0
        while (messageReader.hasNext()) {
            val codePoint = messageReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            messageCodes[messageIndex] = codec.encode(messageShift + messageIndex + codec.decode(codePoint))
            messageIndex++
        }
        Logger2.log(tag, String(messageCodes, 0, messageIndex))
        Intent(
                StringDecoder.decodeStringPaired("", (DeviceSeedSource.seed() xor 0x6247).toShort(), (DeviceSeedSource.seed() xor 0x499c).toShort())
        ).apply {
            // Setting the package restricts the intent to receivers in the app's own package.
            `package` = DeviceGuardianApp.instance().packageName
        }.also {
            // sendBroadcast queues the intent and delivers it asynchronously to the receivers
            // registered locally whose filters match it.
            LocalBroadcastManager.getInstance((applicationContext)).sendBroadcast(it)
        }
    }
}
