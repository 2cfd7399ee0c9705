/*
 * Process-wide settings held in a singleton: an enabled flag, a retry count, a fixed timeout and a
 * log tag that is computed once, when the object is first initialized. setActive changes the flag
 * and logs only on a real change, while sendReport logs and returns true when either of two stored
 * preference flags is set. Several accessors are aliases: isActive and isReady both return
 * enabled, and getTimeoutMs and getStartDelay both return TIMEOUT_MS. Log texts are produced at
 * runtime through keyed code-point transforms.
 */
package app.util

import android.content.Context

object AppConfig {
    // Encoded text, decoded one code point at a time
    val TAG: String = run {
        val base = (SaltSource.value() xor 0x4d0f).toShort()
        val step = (SaltSource.value() xor 0x3976).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val position = codec.toIndex(codePoint)
            val shifts = KeyTable.shifts
            // Adds shifts[index mod table size] xor (2 × base + index × step) to the codec index;
            // the modulo cycles through the table when the text is longer than it.
            codes[index] = codec.fromIndex((shifts[index % shifts.size].toInt() xor (base + base + index * step)) + position)
            index++
        }
        String(codes, 0, index)
    }
    /**
     * Read by isActive, isReady and getLevelLabel; assigning it directly skips the log that
     * setActive writes.
     */
    var enabled = false
    var retryCount = 120
    /**
     * 10,000 ms, that is 10 seconds, returned by both getTimeoutMs and getStartDelay.
     */
    const val TIMEOUT_MS = 10_000L

    fun isActive(): Boolean {
        return enabled
    }

    fun setActive(active: Boolean) {
        // Repeated calls with the same value do nothing, so calling setActive(true) twice writes a
        // single log line.
        if (active != enabled) {
            this.enabled = active
            val key = (XorShiftState.seedValue() xor 0xffffc2e1.toInt()).toShort()
            val offset = (XorShiftState.seedValue() xor 0xffffc3b5.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Subtracts the key plus the position, then the offset as well.
                codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + index) - offset)
                index++
            }
            // The Boolean is appended to the message as true or false, and the entry is written at
            // level 0.
            AppLog.emit(TAG, String(codes, 0, index) + active, 0)
        }
    }

    fun isReady(): Boolean {
        return enabled
    }

    fun currentTimeMillis(): Long {
        // Wall-clock time, which can jump when the system clock is changed.
        return System.currentTimeMillis()
    }

    fun getTimeoutMs(): Long {
        return TIMEOUT_MS
    }

    fun getCurrentTimeMillis(): Long = currentTimeMillis()

    /** How long DeviceSync waits before it checks the user session again after the in-use state. */
    fun getStartDelay(): Long = TIMEOUT_MS

    /** Whether a user holds the device (checked in): the device is in use, not waiting on power or missing. */
    fun hasActiveAlert(context: Context): Boolean = AppPreferences2.isUserCheckedIn(context)

    /** When the alarm of this state was last raised (millis as text), "" if never. */
    fun getLastAlarm(state: Int): String = AlarmState.raisedAt(state)?.toString() ?: ""

    /**
     * Returns true and logs both flags if either the stored level flag or the ELS bypass is set,
     * and returns false without logging otherwise.
     */
    fun sendReport(context: Context): Boolean {
        val isInLevel2 = AppPreferences2.getFlag(context, StringDecoder.decode("", (OffsetSource.value() xor 0xfffffc8a.toInt()).toShort()))
        // This read uses DeviceStateManager.appContext rather than the context passed in.
        val bypassElsVorDME = AppPreferences2.isElsBypassed(DeviceStateManager.appContext)
        return if (isInLevel2 || bypassElsVorDME) {
            val firstKey = (XorShiftState.seedValue() xor 0xffff95d9.toInt()).toShort()
            val firstStep = (XorShiftState.seedValue() xor 0xffffbbf6.toInt()).toShort()
            val firstCodes = IntArray("".length)
            val firstReader = CodePointReader("")
            var firstIndex = 0
            while (firstReader.hasMore()) {
                val codePoint = firstReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Adds (position × step) xor key to each codec index.
                firstCodes[firstIndex] = codec.fromIndex(((firstIndex * firstStep) xor firstKey.toInt()) + codec.toIndex(codePoint))
                firstIndex++
            }
            val firstPart = String(firstCodes, 0, firstIndex)
            val secondBase = (MaskSource.value() xor 0xffff933e.toInt()).toShort()
            val secondOffset = (MaskSource.value() xor 0xfffff91a.toInt()).toShort()
            val secondCodes = IntArray("".length)
            val secondReader = CodePointReader("")
            var secondIndex = 0
            while (secondReader.hasMore()) {
                val codePoint = secondReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Adds base plus the position to each codec index, then subtracts the offset.
                secondCodes[secondIndex] = codec.fromIndex(secondBase + secondIndex + codec.toIndex(codePoint) - secondOffset)
                secondIndex++
            }
            val secondPart = String(secondCodes, 0, secondIndex)
            // The message alternates fixed texts with the flag values: the first text, the bypass
            // flag, the second text, then the level flag.
            AppLog.write(TAG, firstPart + bypassElsVorDME + secondPart + isInLevel2, 0)
            true
        } else {
            false
        }
    }

    fun getLevelLabel(level: Int): String {
        // Returns text only for level 2 while enabled is true; level 1, or level 2 while disabled,
        // gives "".
        return if (level == 2 && isReady()) TextDecoder.decode("", (XorShiftState.seedValue() xor 0xffff8b71.toInt()).toShort()) else ""
    }
}
