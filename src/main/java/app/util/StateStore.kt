/*
 * Wraps seven stored device settings (play sound type, volume level, audio duration, audio
 * interval, custom audio tone, copied custom tone path and channel id) in read and save methods
 * that log what they do. Each read method fetches its value from DeviceSettings through the
 * application context, logs it, and returns it unchanged. Each save method except saveKey reads
 * the current value first, logs the old and new values together, and writes only when they differ.
 * Every log tag and message prefix is built at call time, either by a helper decoder or by a
 * per-code-point loop keyed from a seed value. The class keeps no instance state, so any instance
 * behaves the same.
 */
package app.util

import android.content.Context
import com.zebra.mdna.dg.DeviceGuardianApp

/**
 * Holds no fields. Every method looks up DeviceGuardianApp.getAppContext() again on each call and
 * casts it to Context, so a call throws ClassCastException if that object is not a Context.
 */
class StateStore {

    /**
     * Reads the value that saveCounter writes (getPlaySoundType). The also block runs only for its
     * logging side effect, so the caller gets exactly the stored number.
     */
    fun syncStamp(): Long {
        return DeviceSettings.getPlaySoundType(DeviceGuardianApp.getAppContext() as Context).also { counter ->
            val message = XorDecoder.decode("", (ThetaSeed.seed() xor 0xffffcb90.toInt()).toShort()) + counter
            Logger2.log(
                ShiftDecoder.decode("", (ThetaSeed.seed() xor 0xffffcc1f.toInt()).toShort()),
                message,
            )
        }
    }

    /**
     * Logs the old and new values in one message and persists only on change. Saving the value
     * that is already stored therefore costs one read and one log call, but no write.
     */
    fun saveCounter(counter: Long) {
        val oldCounter = DeviceSettings.getPlaySoundType(DeviceGuardianApp.getAppContext() as Context)
        val message = ShiftDecoder.decode("", (BetaSeed.seed() xor 0xffff924a.toInt()).toShort()) + oldCounter +
            OffsetDecoder.decodeSingle("", (GammaSeed.seed() xor 0xffff928a.toInt()).toShort()) + counter
        // The log tag is decoded code point by code point
        val key = (AlphaSeed.seed() xor 0xffffe1a0.toInt()).toShort().toInt()
        val key2 = (AlphaSeed.seed() xor 0xffff8328.toInt()).toShort().toInt()
        // The array is sized by char count. A surrogate pair yields one code point from two chars,
        // so the code point count never exceeds the array length, and String(codes, 0, count) uses
        // only the filled prefix.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            // CharCodec.of chooses a mapper for this code point. toValue turns it into a working
            // number and toChar maps the shifted number back, so the shift is applied in the
            // mapper's number space.
            val mapper = CharCodec.of(codePoint)
            // The shift grows by one per position. If key plus key2 were 5, the first code point
            // would move by 5, the second by 6, and the third by 7.
            codes[count] = mapper.toChar(key + count + mapper.toValue(codePoint) + key2)
            count++
        }
        val tag = String(codes, 0, count)
        Logger2.log(tag, message)

        // Long values are compared by value, so the write happens only when the new counter
        // differs from the stored one.
        if (counter != oldCounter) {
            val key3 = (BetaSeed.seed() xor 0xffffb6d1.toInt()).toShort().toInt()
            val codes2 = IntArray("".length)
            val reader2 = CodePointReader("")
            var count2 = 0
            while (reader2.hasNext()) {
                val codePoint = reader2.next()
                val mapper = CharCodec.of(codePoint)
                codes2[count2] = mapper.toChar(key3 + count2 + mapper.toValue(codePoint))
                count2++
            }
            Logger2.log(tag, String(codes2, 0, count2) + counter)
            // The change is logged before it is persisted, under the same tag as the earlier
            // message.
            DeviceSettings.savePlaySoundType(DeviceGuardianApp.getAppContext() as Context, counter)
        }
    }

    /**
     * Reads getVolumeLevel, the setting that saveSize writes, and logs it with a prefix built by
     * the loop below before returning it.
     */
    fun readStamp(): Long {
        return DeviceSettings.getVolumeLevel(DeviceGuardianApp.getAppContext() as Context).also { counter ->
            val key = (BetaSeed.seed() xor 0xffffd41e.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharCodec.of(codePoint)
                // The offset is three times the key plus the position. With a hypothetical key of
                // 2, position 4 would be shifted by 10.
                codes[count] = mapper.toChar(key + key + key + count + mapper.toValue(codePoint))
                count++
            }
            val message = String(codes, 0, count) + counter
            Logger2.log(
                PairDecoder.decodeBackward(
                    "",
                    (GammaSeed.seed() xor 0xffff94fc.toInt()).toShort(),
                    (GammaSeed.seed() xor 0xfffff3c6.toInt()).toShort(),
                ),
                message,
            )
        }
    }

    /**
     * Builds one message with two computed text pieces around the old and new sizes, logs it under
     * a computed tag, and saves only on change.
     */
    fun saveSize(size: Long) {
        val oldSize = DeviceSettings.getVolumeLevel(DeviceGuardianApp.getAppContext() as Context)
        val key = (ThetaSeed.seed() xor 0xffffb669.toInt()).toShort().toInt()
        val key2 = (ThetaSeed.seed() xor 0xffffee5e.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharCodec.of(codePoint)
            val value = mapper.toValue(codePoint)
            val table = KeyTable.values
            // Each position uses the KeyTable entry at count modulo the table size, XORed with
            // twice key plus count times key2. With a hypothetical 4-entry table, position 5 would
            // use entry 1. The result is then added to the code point's value.
            codes[count] = mapper.toChar((table[count % table.size].toInt() xor (key + key + count * key2)) + value)
            count++
        }
        val prefix = String(codes, 0, count) + oldSize
        val key3 = (EpsilonSeed.seed() xor 0xffffcda8.toInt()).toShort().toInt()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var count2 = 0
        while (reader2.hasNext()) {
            val codePoint = reader2.next()
            val mapper = CharCodec.of(codePoint)
            codes2[count2] = mapper.toChar((key3 xor count2) + mapper.toValue(codePoint))
            count2++
        }
        // The message reads as the first piece, the old size, the second piece, and then the new
        // size.
        val message = prefix + String(codes2, 0, count2) + size
        val key4 = (EtaSeed.seed() xor 0x4395).toShort().toInt()
        val codes3 = IntArray("".length)
        val reader3 = CodePointReader("")
        var count3 = 0
        while (reader3.hasNext()) {
            val codePoint = reader3.next()
            val mapper = CharCodec.of(codePoint)
            // This loop subtracts its offset (three times key4 plus the position) instead of
            // adding it.
            codes3[count3] = mapper.toChar(mapper.toValue(codePoint) - (key4 + key4 + key4 + count3))
            count3++
        }
        val tag = String(codes3, 0, count3)
        Logger2.log(tag, message)

        // Only a changed size logs a second line and is written to getVolumeLevel's setting.
        if (size != oldSize) {
            val key5 = (ZetaSeed.seed() xor 0xffffa357.toInt()).toShort().toInt()
            val codes4 = IntArray("".length)
            val reader4 = CodePointReader("")
            var count4 = 0
            while (reader4.hasNext()) {
                val codePoint = reader4.next()
                val mapper = CharCodec.of(codePoint)
                codes4[count4] = mapper.toChar(mapper.toValue(codePoint) - (key5 + count4))
                count4++
            }
            Logger2.log(tag, String(codes4, 0, count4) + size)
            DeviceSettings.saveVolumeLevel(DeviceGuardianApp.getAppContext() as Context, size)
        }
    }

    /**
     * Reads getAudioDuration, the setting that saveDuration writes, and logs it before returning
     * the value unchanged.
     */
    fun refreshCounter(): Long {
        return DeviceSettings.getAudioDuration(DeviceGuardianApp.getAppContext() as Context).also { counter ->
            val message = MaskDecoder.unscramble(
                "",
                (GammaSeed.seed() xor 0xffffc1a8.toInt()).toShort(),
                (GammaSeed.seed() xor 0xffffd3f5.toInt()).toShort(),
            ) + counter
            Logger2.log(
                TableDecoder.decodeKeyed(
                    "",
                    (GammaSeed.seed() xor 0xffff9739.toInt()).toShort(),
                    (GammaSeed.seed() xor 0xffffd0e0.toInt()).toShort(),
                ),
                message,
            )
        }
    }

    /**
     * Logs old and new durations under a tag from ShiftDecoder, then writes only when the duration
     * changed.
     */
    fun saveDuration(duration: Long) {
        val oldDuration = DeviceSettings.getAudioDuration(DeviceGuardianApp.getAppContext() as Context)
        val key = (EtaSeed.seed() xor 0x377e).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharCodec.of(codePoint)
            codes[count] = mapper.toChar(key + key + count + mapper.toValue(codePoint))
            count++
        }
        val prefix = String(codes, 0, count) + oldDuration
        val key2 = (BetaSeed.seed() xor 0xffff85a0.toInt()).toShort().toInt()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var count2 = 0
        while (reader2.hasNext()) {
            val codePoint = reader2.next()
            val mapper = CharCodec.of(codePoint)
            val value = mapper.toValue(codePoint)
            val table = KeyTable.values
            // This loop subtracts the KeyTable entry for the position, XORed with key2 plus the
            // position, from the code point value.
            codes2[count2] = mapper.toChar(value - (table[count2 % table.size].toInt() xor (key2 + count2)))
            count2++
        }
        val message = prefix + String(codes2, 0, count2) + duration
        // The tag is computed once and reused for both the summary line and the change line.
        val tag = ShiftDecoder.decode("", (GammaSeed.seed() xor 0xffffeed1.toInt()).toShort())
        Logger2.log(tag, message)

        if (duration != oldDuration) {
            val key3 = (BetaSeed.seed() xor 0xffffb1b6.toInt()).toShort().toInt()
            val codes3 = IntArray("".length)
            val reader3 = CodePointReader("")
            var count3 = 0
            while (reader3.hasNext()) {
                val codePoint = reader3.next()
                val mapper = CharCodec.of(codePoint)
                // The shift is three times key3 plus the position, added to the code point value.
                codes3[count3] = mapper.toChar(key3 + key3 + key3 + count3 + mapper.toValue(codePoint))
                count3++
            }
            Logger2.log(tag, String(codes3, 0, count3) + duration)
            DeviceSettings.saveAudioDuration(DeviceGuardianApp.getAppContext() as Context, duration)
        }
    }

    /**
     * Reads getAudioInterval, the setting that saveLong writes. The message comes from
     * OffsetDecoder and the tag from the loop below.
     */
    fun publishCount(): Long {
        return DeviceSettings.getAudioInterval(DeviceGuardianApp.getAppContext() as Context).also { count ->
            val message = OffsetDecoder.decodePair(
                "",
                (DeltaSeed.seed() xor 0x3be).toShort(),
                (DeltaSeed.seed() xor 0x6fdb).toShort(),
            ) + count
            val key = (ThetaSeed.seed() xor 0xffff8215.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharCodec.of(codePoint)
                // The offset is key XORed with the index. Unlike an added index, it does not rise
                // steadily: it changes only the low bits of key from one position to the next.
                codes[index] = mapper.toChar(mapper.toValue(codePoint) - (key xor index))
                index++
            }
            Logger2.log(String(codes, 0, index), message)
        }
    }

    /**
     * Logs the old and new interval values under one computed tag and writes only when they
     * differ.
     */
    fun saveLong(value: Long) {
        val oldValue = DeviceSettings.getAudioInterval(DeviceGuardianApp.getAppContext() as Context)
        val prefix = PairDecoder.decodeBackward(
            "",
            (ThetaSeed.seed() xor 0xfffff65d.toInt()).toShort(),
            (ThetaSeed.seed() xor 0xffffc545.toInt()).toShort(),
        ) + oldValue
        val key = (DeltaSeed.seed() xor 0x529c).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharCodec.of(codePoint)
            codes[count] = mapper.toChar(key + count + mapper.toValue(codePoint))
            count++
        }
        val message = prefix + String(codes, 0, count) + value
        val key2 = (EpsilonSeed.seed() xor 0xffffacfc.toInt()).toShort().toInt()
        val key3 = (EpsilonSeed.seed() xor 0xffffa8ae.toInt()).toShort().toInt()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var count2 = 0
        while (reader2.hasNext()) {
            val codePoint = reader2.next()
            val mapper = CharCodec.of(codePoint)
            val decoded = mapper.toValue(codePoint)
            val table = KeyTable.values
            // The multiplier key3 scales the position before the XOR, so neighbouring positions
            // take KeyTable entries combined with offsets that differ by key3.
            codes2[count2] = mapper.toChar((table[count2 % table.size].toInt() xor (key2 + key2 + count2 * key3)) + decoded)
            count2++
        }
        val tag = String(codes2, 0, count2)
        Logger2.log(tag, message)

        // When the value changed, the change line is logged with a TableDecoder prefix before the
        // new value is saved.
        if (value != oldValue) {
            Logger2.log(
                tag,
                TableDecoder.decodeSimple("", (EtaSeed.seed() xor 0xde5).toShort()) + value,
            )
            DeviceSettings.saveAudioInterval(DeviceGuardianApp.getAppContext() as Context, value)
        }
    }

    /**
     * Reads getCustomAudioTone, the string that saveName writes, and logs it after a PairDecoder
     * prefix.
     */
    fun fetchName(): String {
        return DeviceSettings.getCustomAudioTone(DeviceGuardianApp.getAppContext() as Context).also { customName ->
            val message = PairDecoder.decodeForward(
                "",
                (EtaSeed.seed() xor 0x5bdd).toShort(),
                (EtaSeed.seed() xor 0x7b27).toShort(),
            ) + customName
            val key = (AlphaSeed.seed() xor 0xffffc142.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharCodec.of(codePoint)
                // The offset subtracted is twice the key plus the position.
                codes[count] = mapper.toChar(mapper.toValue(codePoint) - (key + key + count))
                count++
            }
            Logger2.log(String(codes, 0, count), message)
        }
    }

    /**
     * Builds one message holding the current and requested names, logs it, and writes only if the
     * name differs.
     */
    fun saveName(name: String) {
        val current = DeviceSettings.getCustomAudioTone(DeviceGuardianApp.getAppContext() as Context)
        val prefix = PairDecoder.decodeForward(
            "",
            (EpsilonSeed.seed() xor 0xffff9110.toInt()).toShort(),
            (EpsilonSeed.seed() xor 0xffffcea5.toInt()).toShort(),
        ) + current
        val key = (BetaSeed.seed() xor 0xffffb92e.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharCodec.of(codePoint)
            codes[count] = mapper.toChar(mapper.toValue(codePoint) - (key + key + count))
            count++
        }
        val message = prefix + String(codes, 0, count) + name
        val key2 = (DeltaSeed.seed() xor 0x4970).toShort().toInt()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var count2 = 0
        while (reader2.hasNext()) {
            val codePoint = reader2.next()
            val mapper = CharCodec.of(codePoint)
            codes2[count2] = mapper.toChar(key2 + key2 + count2 + mapper.toValue(codePoint))
            count2++
        }
        val tag = String(codes2, 0, count2)
        Logger2.log(tag, message)

        // String != in Kotlin compares contents, so an equal name held in a different String
        // object causes no write.
        if (name != current) {
            val key3 = (ZetaSeed.seed() xor 0xffffb059.toInt()).toShort().toInt()
            val codes3 = IntArray("".length)
            val reader3 = CodePointReader("")
            var count3 = 0
            while (reader3.hasNext()) {
                val codePoint = reader3.next()
                val mapper = CharCodec.of(codePoint)
                val value = mapper.toValue(codePoint)
                val table = KeyTable.values
                // Subtracts the KeyTable entry for the position, XORed with key3 plus the
                // position, from each code point value.
                codes3[count3] = mapper.toChar(value - (table[count3 % table.size].toInt() xor (key3 + count3)))
                count3++
            }
            Logger2.log(tag, String(codes3, 0, count3) + name)
            DeviceSettings.saveCustomAudioTone(DeviceGuardianApp.getAppContext() as Context, name)
        }
    }

    /**
     * Reads getCopiedCustomTonePath, the string that saveToken writes. Both the message prefix and
     * the tag come from subtract-style loops.
     */
    fun fetchToken(): String {
        return DeviceSettings.getCopiedCustomTonePath(DeviceGuardianApp.getAppContext() as Context).also { token ->
            val key = (DeltaSeed.seed() xor 0xe2f).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharCodec.of(codePoint)
                // Subtracts three times the key plus the position. With a hypothetical key of 1,
                // position 2 would be lowered by 5.
                codes[count] = mapper.toChar(mapper.toValue(codePoint) - (key + key + key + count))
                count++
            }
            val message = String(codes, 0, count) + token
            val key2 = (ThetaSeed.seed() xor 0xffffbc0e.toInt()).toShort().toInt()
            val codes2 = IntArray("".length)
            val reader2 = CodePointReader("")
            var count2 = 0
            while (reader2.hasNext()) {
                val codePoint = reader2.next()
                val mapper = CharCodec.of(codePoint)
                codes2[count2] = mapper.toChar(mapper.toValue(codePoint) - (key2 + count2))
                count2++
            }
            Logger2.log(String(codes2, 0, count2), message)
        }
    }

    /**
     * Joins the old and new paths into one message using two decoder outputs, logs it, and writes
     * only when the path changed.
     */
    fun saveToken(path: String) {
        val oldPath = DeviceSettings.getCopiedCustomTonePath(DeviceGuardianApp.getAppContext() as Context)
        val message = ShiftDecoder.decodeWithOffset("", (EpsilonSeed.seed() xor 0xffff86f7.toInt()).toShort()) +
            oldPath +
            MaskDecoder.unmask(
                "",
                (DeltaSeed.seed() xor 0xfae).toShort(),
                (DeltaSeed.seed() xor 0x552d).toShort(),
            ) + path
        val key = (EtaSeed.seed() xor 0x1221).toShort().toInt()
        val key2 = (EtaSeed.seed() xor 0x7a8f).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharCodec.of(codePoint)
            // Subtracting key plus count and then adding key2 gives a net shift of key2 minus key
            // minus the position.
            codes[count] = mapper.toChar(mapper.toValue(codePoint) - (key + count) + key2)
            count++
        }
        val tag = String(codes, 0, count)
        Logger2.log(tag, message)

        // Only a changed path logs the second line and is stored in getCopiedCustomTonePath's
        // setting.
        if (path != oldPath) {
            val key3 = (ThetaSeed.seed() xor 0xffffbdde.toInt()).toShort().toInt()
            val codes2 = IntArray("".length)
            val reader2 = CodePointReader("")
            var count2 = 0
            while (reader2.hasNext()) {
                val codePoint = reader2.next()
                val mapper = CharCodec.of(codePoint)
                codes2[count2] = mapper.toChar(mapper.toValue(codePoint) - (key3 + key3 + count2))
                count2++
            }
            Logger2.log(tag, String(codes2, 0, count2) + path)
            DeviceSettings.saveCopiedCustomTonePath(DeviceGuardianApp.getAppContext() as Context, path)
        }
    }

    /**
     * Reads getChannelId, the setting that saveKey writes, logs it under a tag built with
     * KeyTable, and returns it unchanged.
     */
    fun fetchLabel(): String {
        return DeviceSettings.getChannelId(DeviceGuardianApp.getAppContext() as Context).also { label ->
            val key = (GammaSeed.seed() xor 0xffffa207.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharCodec.of(codePoint)
                codes[count] = mapper.toChar(key + count + mapper.toValue(codePoint))
                count++
            }
            val message = String(codes, 0, count) + label
            val key2 = (EpsilonSeed.seed() xor 0xffff9ce8.toInt()).toShort().toInt()
            val key3 = (EpsilonSeed.seed() xor 0xffff8ab3.toInt()).toShort().toInt()
            val codes2 = IntArray("".length)
            val reader2 = CodePointReader("")
            var count2 = 0
            while (reader2.hasNext()) {
                val codePoint = reader2.next()
                val mapper = CharCodec.of(codePoint)
                val value = mapper.toValue(codePoint)
                val table = KeyTable.values
                // Uses the same table formula as the tag loop in saveSize: the KeyTable entry at
                // count modulo the table size, XORed with twice key2 plus count times key3, then
                // added.
                codes2[count2] = mapper.toChar((table[count2 % table.size].toInt() xor (key2 + key2 + count2 * key3)) + value)
                count2++
            }
            Logger2.log(String(codes2, 0, count2), message)
        }
    }

    /**
     * Unlike the other save methods, this one neither reads nor compares the current value: every
     * call logs and writes the label, even when it is unchanged.
     */
    fun saveKey(label: String) {
        val message = MaskDecoder.unscramble(
            "",
            (AlphaSeed.seed() xor 0xffffccbd.toInt()).toShort(),
            (AlphaSeed.seed() xor 0xffffc3b4.toInt()).toShort(),
        ) + label
        Logger2.log(
            TableDecoder.decodeKeyed(
                "",
                (EpsilonSeed.seed() xor 0xffffaa1e.toInt()).toShort(),
                (EpsilonSeed.seed() xor 0xfffff996.toInt()).toShort(),
            ),
            message,
        )
        DeviceSettings.saveChannelId(DeviceGuardianApp.getAppContext() as Context, label)
    }

    /**
     * TAG is fixed for the life of the class and is computed from AlphaSeed when the companion is
     * initialized.
     */
    companion object {
        @JvmField
        val TAG: String

        // Decoded once when the class is loaded
        init {
            // Both keys read AlphaSeed.seed() during class initialization, so TAG reflects the
            // seed as it is at that moment.
            val key = (AlphaSeed.seed() xor 0xffff95b0.toInt()).toShort().toInt()
            val key2 = (AlphaSeed.seed() xor 0xfffffc8f.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharCodec.of(codePoint)
                // Each position subtracts count times key2 XORed with key. At position 0 that is
                // just key.
                codes[count] = mapper.toChar(mapper.toValue(codePoint) - ((count * key2) xor key))
                count++
            }
            TAG = String(codes, 0, count)
        }
    }
}
