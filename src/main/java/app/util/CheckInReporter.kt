/*
 * Supplies check-in state to a CheckInDataSource consumer by reading stored values from
 * AppPreferences2 for this context, and starts the upload and reporting actions. Each getter
 * follows the same path: it builds a preference key and a log tag, reads the value, logs the tag
 * with the value through Logger3, and returns the value unchanged. The action methods log first,
 * then call out to DataUploadReceiver, ContentCaller or TrackingService. runIfEnabled depends on
 * isReportingEnabled, so every run writes that method's log line as well.
 */
package app.util

import android.content.Context
import com.zebra.mdna.dg.AdminLoginActivity
import com.zebra.mdna.dg.DataUploadReceiver
import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.mdna.dg.TrackingService

class CheckInReporter(private val context: Context) : CheckInDataSource {

    fun getContext(): Context {
        return context
    }

    /**
     * Reads the stored last-fetched index as an int, logs it after a tag, and returns it.
     */
    override fun fetchRecordCount(): Int {
        val lastFetchedIndex = AppPreferences2.getIntValue(getContext(), StringDecoderC.decodeMixed("", (KeyProviderE.seed() xor 0x4410).toShort(), (KeyProviderE.seed() xor 0xede).toShort()))
        val stringBuilder = StringBuilder()
        val key1Main = (XorShiftState.seedValue() xor 0xffffd672.toInt()).toShort()
        val decodedArray = IntArray("".length)
        val iterator = CharCursor("")
        var decodeIndex = 0
        // Builds the log prefix one character at a time, adding a per-index offset to the encoded
        // value of each character's Utf8Category kind.
        while (iterator.hasNext()) {
            val char = iterator.nextChar()
            val kind = Utf8Category.kindOf(char)
            decodedArray[decodeIndex] = kind.decodeValue(key1Main + decodeIndex + kind.encodeValue(char))
            decodeIndex++
        }
        val decodedString = stringBuilder.append(String(decodedArray, 0, decodeIndex)).append(lastFetchedIndex).toString()
        val key2Temp = (KeyProviderC.seed() xor 0xffffcedc.toInt()).toShort()
        val key2Main = (KeyProviderC.seed() xor 0xffffe92c.toInt()).toShort()
        val decodedArray2 = IntArray("".length)
        val iterator2 = CharCursor("")
        var decodeIndex2 = 0
        // Builds the log tag with a key that mixes the index and a ShortTable entry chosen
        // cyclically by index modulo the table size.
        while (iterator2.hasNext()) {
            val char2 = iterator2.nextChar()
            val kind2 = Utf8Category.kindOf(char2)
            decodedArray2[decodeIndex2] = kind2.decodeValue(kind2.encodeValue(char2) + (key2Temp + key2Temp + decodeIndex2 * key2Main xor ShortTable.table[decodeIndex2 % ShortTable.table.size].toInt()))
            decodeIndex2++
        }
        Logger3.log(String(decodedArray2, 0, decodeIndex2), decodedString)
        return lastFetchedIndex
    }

    /**
     * Takes the enabled flag from DeviceGuardianUtils rather than from preferences, logs it, and
     * returns it.
     */
    override fun isReportingEnabled(): Boolean {
        val isEnabled = DeviceGuardianUtils.isAppEnabled()
        val stringBuilder = StringBuilder()
        val key1Main = (SeedGenerator.getSeed() xor 0xffff84a2.toInt()).toShort()
        val key2Temp = (SeedGenerator.getSeed() xor 0xffffd8a4.toInt()).toShort()
        val decodedArray = IntArray("".length)
        val iterator = CharCursor("")
        var decodeIndex = 0
        while (iterator.hasNext()) {
            val char = iterator.nextChar()
            val kind = Utf8Category.kindOf(char)
            decodedArray[decodeIndex] = kind.decodeValue(kind.encodeValue(char) + (key1Main.toInt() xor key2Temp * decodeIndex))
            decodeIndex++
        }
        val message = stringBuilder.append(String(decodedArray, 0, decodeIndex)).append(isEnabled).toString()
        Logger3.log(StringDecoderA.decode("", (RandomBits.getSeed() xor 0x4d0c).toShort(), (RandomBits.getSeed() xor 0x1275).toShort()), message)
        return isEnabled
    }

    /**
     * Reads a boolean flag from preferences under a decoded key and returns it after logging.
     */
    override fun isAdminGranted(): Boolean {
        val keyValue = ApkPathResolver.decodeTextWithKey("", (RandomBits.getSeed() xor 0x44bc).toShort(), (RandomBits.getSeed() xor 0x73f).toShort())
        val isAdminGranted = AppPreferences2.getFlag(getContext(), keyValue)
        val stringBuilder = StringBuilder()
        val key1Main = (SeedProvider.seedValue() xor 0xfffff9f0.toInt()).toShort()
        val key2Temp = (SeedProvider.seedValue() xor 0xffffeecd.toInt()).toShort()
        val decodedArray = IntArray("".length)
        val iterator = CharCursor("")
        var decodeIndex = 0
        while (iterator.hasNext()) {
            val char = iterator.nextChar()
            val kind = Utf8Category.kindOf(char)
            decodedArray[decodeIndex] = kind.decodeValue(kind.encodeValue(char) - (ShortTable.table[decodeIndex % ShortTable.table.size].toInt() xor (decodeIndex * key2Temp + key1Main)))
            decodeIndex++
        }
        val message = stringBuilder.append(String(decodedArray, 0, decodeIndex)).append(isAdminGranted).toString()
        Logger3.log(AppUtils.decodeStringOffset("", (KeyProviderE.seed() xor 0x4eb1).toShort()), message)
        return isAdminGranted
    }

    /**
     * The returned id is whatever AppPreferences2 stores under the decoded key; this method adds
     * no checks of its own.
     */
    override fun getDeviceId(): String {
        val keyValue = JarVerifier.decodeWithTable("", (SeededRandom.nextInt() xor 0xffff9111.toInt()).toShort())
        val deviceId = AppPreferences2.getStringValue(getContext(), keyValue)
        val tag = AppUtils.decodeStringWithKey("", (SeedGenerator.getSeed() xor 0xffff8ce9.toInt()).toShort())
        val message = tag + deviceId
        val decodedStr2 = LegacyUtils.decodeStringOffset("", (SeededRandom.nextInt() xor 0xfffffb1a.toInt()).toShort())
        Logger3.log(decodedStr2, message)
        return deviceId
    }

    /**
     * Reads the last check-in time as a long from preferences and logs it before returning it.
     */
    override fun getLastCheckinTime(): Long {
        val keyName = ApkPathResolver.decodeXorText("", (KeyProviderC.seed() xor 0xffffd714.toInt()).toShort())
        val timeValue = AppPreferences2.getLongValue(getContext(), keyName)
        val tag = ApkPathResolver.decodeText("", (XorShiftState.seedValue() xor 0xffffc14f.toInt()).toShort())
        val message = tag + timeValue
        val key1Main = (RandomBits.getSeed() xor 0x4b4c).toShort()
        val decodedArray = IntArray("".length)
        val iterator = CharCursor("")
        var decodeIndex = 0
        while (iterator.hasNext()) {
            val char = iterator.nextChar()
            val kind = Utf8Category.kindOf(char)
            decodedArray[decodeIndex] = kind.decodeValue(kind.encodeValue(char) - (key1Main + decodeIndex))
            decodeIndex++
        }
        Logger3.log(String(decodedArray, 0, decodeIndex), message)
        return timeValue
    }

    /**
     * Both log strings are built before the upload call, so the log line is written even if the
     * upload then fails.
     */
    override fun sendCheckinCheckout() {
        val key1Main = (SeededRandom.nextInt() xor 0xffffd425.toInt()).toShort()
        val decodedArray = IntArray("".length)
        val iterator = CharCursor("")
        var decodeIndex = 0
        while (iterator.hasNext()) {
            val char = iterator.nextChar()
            val kind = Utf8Category.kindOf(char)
            decodedArray[decodeIndex] = kind.decodeValue(kind.encodeValue(char) - (key1Main + key1Main + decodeIndex))
            decodeIndex++
        }
        val context = String(decodedArray, 0, decodeIndex)
        val key2Temp = (XorShiftState.seedValue() xor 0xffffd3a7.toInt()).toShort()
        val decodedArray2 = IntArray("".length)
        val iterator2 = CharCursor("")
        var decodeIndex2 = 0
        while (iterator2.hasNext()) {
            val char2 = iterator2.nextChar()
            val kind2 = Utf8Category.kindOf(char2)
            decodedArray2[decodeIndex2] = kind2.decodeValue(key2Temp + key2Temp + decodeIndex2 + kind2.encodeValue(char2))
            decodeIndex2++
        }
        Logger3.log(context, String(decodedArray2, 0, decodeIndex2))
        // Always passes true as the second argument of the check-in/check-out upload.
        DataUploadReceiver.sendCheckinCheckoutToDLRCloud(getContext(), true)
    }

    /**
     * Logs a fixed message, then runs fetchAndReport with a new ContentCaller only when reporting
     * is enabled.
     */
    override fun runIfEnabled() {
        val lastCheckIn = LegacyUtils.decodeStringShift("", (RandomBits.getSeed() xor 0x17e3).toShort())
        val decodedStr2 = JarVerifier.decodeWithDoubleKey("", (KeyProviderC.seed() xor 0xffffa776.toInt()).toShort())
        Logger3.log(lastCheckIn, decodedStr2)
        if (isReportingEnabled()) {
            ContentCaller().fetchAndReport(getContext())
        }
    }

    /**
     * Reports through TrackingService with the application instance as the Context, not the
     * context held by this object.
     */
    override fun reportCheckInOut(loggedOut: Boolean) {
        val key1Main = (SeedProvider.seedValue() xor 0xffffbf82.toInt()).toShort()
        val key2Temp = (SeedProvider.seedValue() xor 0xffffd628.toInt()).toShort()
        val decodedArray = IntArray("".length)
        val iterator = CharCursor("")
        var decodeIndex = 0
        while (iterator.hasNext()) {
            val char = iterator.nextChar()
            val kind = Utf8Category.kindOf(char)
            decodedArray[decodeIndex] = kind.decodeValue(kind.encodeValue(char) - (decodeIndex * key2Temp xor key1Main.toInt()))
            decodeIndex++
        }
        Logger3.log(String(decodedArray, 0, decodeIndex), StringDecoderC.decode("", (MersenneTwister.getSeedInt() xor 0xffffb6f4.toInt()).toShort(), (MersenneTwister.getSeedInt() xor 0xffff8252.toInt()).toShort()))
        // The flag is true only when the user is not logged out and the signed-in role is nonzero:
        // loggedOut=false with role 2 gives true, while loggedOut=true gives false whatever the
        // role.
        TrackingService.reportCheckInOutData(DeviceGuardianApp.getInstance() as Context, !loggedOut && AdminLoginActivity.getSignedInUserRole() != 0)
    }

    companion object {
        /**
         * Tag string computed once when the companion is initialized.
         */
        @JvmField
        val defaultTag: String

        init {
            val key1Main = (SeedGenerator.getSeed() xor 0xffffdde1.toInt()).toShort()
            val key2Temp = (SeedGenerator.getSeed() xor 0xffff99b8.toInt()).toShort()
            val decodedArray = IntArray("".length)
            val iterator = CharCursor("")
            var decodeIndex = 0
            while (iterator.hasNext()) {
                val char = iterator.nextChar()
                val kind = Utf8Category.kindOf(char)
                // Uses the same index-times-key XOR scheme as reportCheckInOut, but seeded from
                // SeedGenerator.
                decodedArray[decodeIndex] = kind.decodeValue(kind.encodeValue(char) - (decodeIndex * key2Temp xor key1Main.toInt()))
                decodeIndex++
            }
            defaultTag = String(decodedArray, 0, decodeIndex)
        }
    }
}
