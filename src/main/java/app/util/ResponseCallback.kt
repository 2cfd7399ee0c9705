/*
 * Adapts a ResponseListener to Callback4 for device status reports and logs each outcome. On
 * success with a report, it forwards the report and then logs its charging, notCharging,
 * notConnected, lowBattery, checkedOut and idle values. A null report is logged and turned into a
 * failure with code 404. Failures are logged with their code and message and then passed on
 * unchanged. Log tags and label texts are decoded at call time from seed-derived keys.
 */
package app.util

class ResponseCallback(val callback: ResponseListener) :
    Callback4<DeviceStatusReport> {

    override fun onSuccess(value: DeviceStatusReport?) {
        // Each tag character is decoded from three times tagKey plus index plus the encoded value;
        // onSuccess uses this tag for all of its logs.
        val tagKey: Short = (ConfigSeedSource.seed() xor 0xffff9424.toInt()).toShort()

        val decodedChars = IntArray("".length)
        val chPtr = CharCursor("")
        var ptr = 0

        while (chPtr.hasNext()) {
            val srcValue = chPtr.nextChar()
            val reader = CharDecoder.of(srcValue)
            val srcValue2 = reader.extractEncodedValue(srcValue)
            val srcValue3 = tagKey + tagKey + tagKey + ptr + srcValue2
            val decrementedValue = reader.decodeValue(srcValue3)
            decodedChars[ptr] = decrementedValue
            ptr++
        }

        val logTag = String(decodedChars, 0, ptr)

        // The second decoded string is the message logged on entry, before the report is checked
        // for null.
        val firstKey: Short = (XorShiftState.seed() xor 0xffffffb4.toInt()).toShort()
        val secondKey: Short = (XorShiftState.seed() xor 0xffffce18.toInt()).toShort()

        val decodedChars2 = IntArray("".length)
        val chPtr2 = CharCursor("")
        var ptr2 = 0

        while (chPtr2.hasNext()) {
            val srcValue = chPtr2.nextChar()
            val reader = CharDecoder.of(srcValue)
            val srcValue2 = reader.extractEncodedValue(srcValue)
            val srcValue3 = firstKey + ptr2 + srcValue2
            val decrementedValue = reader.decodeValue(srcValue3 + secondKey)
            decodedChars2[ptr2] = decrementedValue
            ptr2++
        }

        Logger3.log(logTag, String(decodedChars2, 0, ptr2), 0)

        // The listener is notified before the summary line is built, so a throw from onReport
        // skips that log.
        if (value != null) {
            callback.onReport(value)

            // Decoded text pieces are interleaved with the report fields in a fixed order:
            // charging, notCharging, notConnected, lowBattery, checkedOut, idle.
            val builder = StringBuilder()
                .append(TextDecoder.decode("", (RandomBits.seed() xor 0x69b0).toShort()))
                .append(value.charging)
                .append(
                    PairCodec.decode(
                        "",
                        (MaskSeedSource.seed() xor 0xfffff8aa.toInt()).toShort(),
                        (MaskSeedSource.seed() xor 0xfffffaa6.toInt()).toShort()
                    )
                )
                .append(value.notCharging)
            // This piece adds (key3 xor index) to each encoded value.
            val key3: Short = (SeedProvider.seed() xor 0xffffdec1.toInt()).toShort()

            val decodedChars3 = IntArray("".length)
            val chPtr3 = CharCursor("")
            var ptr3 = 0

            while (chPtr3.hasNext()) {
                val srcValue = chPtr3.nextChar()
                val reader = CharDecoder.of(srcValue)
                val srcValue2 = reader.extractEncodedValue(srcValue)
                val srcValue3 = (key3.toInt() xor ptr3) + srcValue2
                val decrementedValue = reader.decodeValue(srcValue3)
                decodedChars3[ptr3] = decrementedValue
                ptr3++
            }

            val builder2 = builder.append(String(decodedChars3, 0, ptr3))
                .append(value.notConnected)
                .append(TextCodec.decode("", (AppSeedSource.seed() xor 0xffffe534.toInt()).toShort()))
                .append(value.lowBattery)
            // This piece subtracts (key4 + index) from each encoded value.
            val key4: Short = (XorShiftState.seed() xor 0xffffe0c4.toInt()).toShort()

            val decodedChars4 = IntArray("".length)
            val chPtr4 = CharCursor("")
            var ptr4 = 0

            while (chPtr4.hasNext()) {
                val srcValue = chPtr4.nextChar()
                val reader = CharDecoder.of(srcValue)
                val srcValue2 = reader.extractEncodedValue(srcValue)
                val srcValue3 = key4 + ptr4
                val decrementedValue = reader.decodeValue(srcValue2 - srcValue3)
                decodedChars4[ptr4] = decrementedValue
                ptr4++
            }

            Logger3.log(
                logTag,
                builder2.append(String(decodedChars4, 0, ptr4)).append(value.checkedOut)
                    .append(
                        KeyedCodec.decode(
                            "",
                            (SeedProvider.seed() xor 0xffff8ed1.toInt()).toShort(),
                            (SeedProvider.seed() xor 0xffffa547.toInt()).toShort()
                        )
                    )
                    .append(value.idle).toString(),
                0
            )
        } else {
            // A null report is logged and then reported to the listener as failure code 404 with a
            // decoded message; onReport is not called.
            Logger3.log(
                logTag,
                PairCodec.decodeAlternate(
                    "",
                    (SeedProvider.seed() xor 0xffffd906.toInt()).toShort(),
                    (SeedProvider.seed() xor 0xffff91eb.toInt()).toShort()
                ),
                0
            )
            callback.onFailure(
                404,
                TextCodec.decodePair(
                    "",
                    (XorShiftState.seed() xor 0xffffbecd.toInt()).toShort(),
                    (XorShiftState.seed() xor 0xffffdea6.toInt()).toShort()
                )
            )
        }
    }

    /**
     * Logs the code and message, then forwards both unchanged to the listener; a null errorMsg is
     * appended as the text null.
     */
    override fun onFailure(errorCode: Int, errorMsg: String?) {
        val builder = StringBuilder()
            .append(OffsetCodec.decode("", (MaskSeedSource.seed() xor 0xfffff4fb.toInt()).toShort()))
            .append(errorCode)

        val key: Short = (XorShiftState.seed() xor 0xfffff651.toInt()).toShort()

        val decodedChars = IntArray("".length)
        val chPtr = CharCursor("")
        var ptr = 0

        while (chPtr.hasNext()) {
            val srcValue = chPtr.nextChar()
            val reader = CharDecoder.of(srcValue)
            val srcValue2 = reader.extractEncodedValue(srcValue)
            // The per-character key is (key + index) xor a cyclic ShortTable entry, and it is
            // subtracted from the encoded value.
            val srcValue3 = key + ptr xor ShortTable.table[ptr % ShortTable.table.size].toInt()
            val decrementedValue = reader.decodeValue(srcValue2 - srcValue3)
            decodedChars[ptr] = decrementedValue
            ptr++
        }

        val message = builder.append(String(decodedChars, 0, ptr)).append(errorMsg).toString()

        // Unlike onSuccess, this tag is decoded here with its own seed key.
        Logger3.log(
            TextDecoder.decodeAlternate("", (OffsetSeedSource.seed() xor 0xffff9645.toInt()).toShort()),
            message,
            0
        )
        callback.onFailure(errorCode, errorMsg)
    }
}
