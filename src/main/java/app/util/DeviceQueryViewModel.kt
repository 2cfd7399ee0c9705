/*
 * Serves device queries and sync controls by forwarding each call to a DeviceQueryViewModel's
 * DeviceRepository2 after logging a message under a shared tag. Query methods return the
 * repository's LiveData for the given DeviceQueryModel unchanged. The polling methods map onto
 * refreshData, clearData, stopSync and startSync. Each log message is rebuilt at call time from
 * keys made by XORing a seed source value with a constant and truncating to Short. executeCommand
 * swaps in a built default command before sending when the caller gives none.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zebra.mdna.dg.model.Device
import com.zebra.mdna.dg.model.DeviceQueryModel

class DeviceQueryViewModel(
    val repository: DeviceRepository2
) : ViewModel() {

    companion object {
        /**
         * The tag is built once, when the companion is initialized, and is then reused by every
         * log call. Each code point is shifted by key1 + index - key2.
         */
        val logTag: String = run {
            val key1 = (SeedProvider.seedValue() xor 0xFFFFE976.toInt()).toShort()
            val key2 = (SeedProvider.seedValue() xor 0xFFFF84DD.toInt()).toShort()
            // The array is sized in chars, and a supplementary code point uses two chars, so the
            // code-point count i can never pass the array length.
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val category = Utf8Category.kindOf(codePoint)
                // Short plus Int promotes to Int in Kotlin, so the offset arithmetic is not
                // truncated back to 16 bits.
                codePoints[i] = category.decodeValue(key1 + i + category.encodeValue(codePoint) - key2)
                i++
            }
            // Only the first i slots are used, so unfilled trailing slots never reach the string.
            String(codePoints, 0, i)
        }
    }

    fun queryDevices(config: DeviceQueryModel): LiveData<List<Device>> {
        Logger3.log(logTag, DualKeyDecoder.decode("", (RandomBits.getSeed() xor 0x31A5.toInt()).toShort(), (RandomBits.getSeed() xor 0x2230.toInt()).toShort()))
        // There is no caching here, so every call asks the repository again.
        return repository.observeDevicesByStatus(config)
    }

    fun refreshDevices(config: DeviceQueryModel): LiveData<List<Device>> {
        // The loop matches the one for the tag, except that key2 is added rather than subtracted.
        val key1 = (DeviceSeedSource.getSeed() xor 0x1F36.toInt()).toShort()
        val key2 = (DeviceSeedSource.getSeed() xor 0x6EB7.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val category = Utf8Category.kindOf(codePoint)
            codePoints[i] = category.decodeValue(key1 + i + category.encodeValue(codePoint) + key2)
            i++
        }
        Logger3.log(logTag, String(codePoints, 0, i))
        // This returns the active-device stream and does not call refreshData.
        return repository.observeActiveDevices(config)
    }

    fun queryRemoteDevices(config: DeviceQueryModel): LiveData<List<Device>> {
        Logger3.log(logTag, KeyPairDecoder.decode("", (ConfigSeedSource.getSeed() xor 0xFFFFED63.toInt()).toShort(), (ConfigSeedSource.getSeed() xor 0xFFFFB88B.toInt()).toShort()))
        // The remote query is served by the repository's device-history stream.
        return repository.observeDeviceHistory(config)
    }

    fun queryAllDevices(config: DeviceQueryModel): LiveData<List<Device>> {
        val key = (SeedProvider.seedValue() xor 0xFFFFA110.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val category = Utf8Category.kindOf(codePoint)
            // The offset is key XOR index and is subtracted. For example, at i = 3 the subtracted
            // amount is key xor 3.
            codePoints[i] = category.decodeValue(category.encodeValue(codePoint) - (key.toInt() xor i))
            i++
        }
        Logger3.log(logTag, String(codePoints, 0, i))
        return repository.observeDevicesByQuery(config)
    }

    fun startPolling() {
        val key1 = (RandomBits.getSeed() xor 0x6C2C.toInt()).toShort()
        val key2 = (RandomBits.getSeed() xor 0x6009.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val category = Utf8Category.kindOf(codePoint)
            // The offset is (i * key2) xor key1 and is added, so it varies with each position.
            codePoints[i] = category.decodeValue(((i * key2) xor key1.toInt()) + category.encodeValue(codePoint))
            i++
        }
        Logger3.log(logTag, String(codePoints, 0, i))
        // The refresh is requested only after the message is logged.
        repository.refreshData()
    }

    fun stopPolling() {
        Logger3.log(logTag, SingleKeyDecoder.decodeMessage("", (AppSeedSource.getSeed() xor 0xFFFFC0D0.toInt()).toShort()))
        repository.clearData()
    }

    fun pausePolling() {
        Logger3.log(logTag, ApkPathResolver.decodeText("", (MersenneTwister.getSeedInt() xor 0xFFFFB3AA.toInt()).toShort()))
        // Pausing maps to stopSync, and resumePolling undoes it with startSync.
        repository.stopSync()
    }

    fun resumePolling() {
        val key = (XorShiftState.seedValue() xor 0xFFFFF64A.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val category = Utf8Category.kindOf(codePoint)
            // The offset is key XOR index and is added, which mirrors queryAllDevices.
            codePoints[i] = category.decodeValue((key.toInt() xor i) + category.encodeValue(codePoint))
            i++
        }
        Logger3.log(logTag, String(codePoints, 0, i))
        repository.startSync()
    }

    fun executeCommand(command: String?, listener: ResponseListener) {
        // The parameter is shadowed so that a default command can be assigned below.
        var command = command
        // If command is null, string concatenation logs the text null after the prefix.
        Logger3.log(logTag, SingleKeyDecoder.decodePrefix("", (SeedProvider.seedValue() xor 0xFFFF9C96.toInt()).toShort()) + command)
        if (command.isNullOrEmpty()) {
            // Fall back to a default command when none was given
            val key = (ConfigSeedSource.getSeed() xor 0xFFFFBE34.toInt()).toShort()
            val commandCodePoints = IntArray("".length)
            val commandReader = CodePointReader("")
            var i = 0
            while (commandReader.hasNext()) {
                val codePoint = commandReader.next()
                val category = Utf8Category.kindOf(codePoint)
                val table = ShortKeys.table
                // The table index wraps with modulo. With a table of 4 entries, i = 5 uses
                // table[1].
                commandCodePoints[i] = category.decodeValue(category.encodeValue(codePoint) - (table[i % table.size].toInt() xor (key + i)))
                i++
            }
            // This reassignment makes sendCommand receive the built default rather than the null
            // or empty input.
            command = String(commandCodePoints, 0, i)
            val prefixKey = (SeedProvider.seedValue() xor 0xFFFF99DD.toInt()).toShort()
            val prefixCodePoints = IntArray("".length)
            val prefixReader = CodePointReader("")
            var j = 0
            while (prefixReader.hasNext()) {
                val codePoint = prefixReader.next()
                val category = Utf8Category.kindOf(codePoint)
                val table = ShortKeys.table
                // Here prefixKey is counted twice in the XOR operand, as prefixKey + prefixKey +
                // j.
                prefixCodePoints[j] = category.decodeValue((table[j % table.size].toInt() xor (prefixKey + prefixKey + j)) + category.encodeValue(codePoint))
                j++
            }
            Logger3.log(logTag, StringBuilder().append(String(prefixCodePoints, 0, j)).append(command).toString())
        }
        // The listener is passed through untouched, and the call runs for both supplied and
        // default commands.
        repository.sendCommand(command, listener)
    }
}
