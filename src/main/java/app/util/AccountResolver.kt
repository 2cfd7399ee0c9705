/*
 * Reads the stored account data and interprets it according to the mode from
 * DeviceGuardianUtils.fetchConfigStatus(). resolveAccount loads the AppPreferences value and
 * parses it with FloatSink.fromJson: LOCAL and SERVER produce a ServerResponse, AUTH produces an
 * AuthStatusResponse, and any other mode gives null. resolveTimestamp, resolveExpiry and
 * hasStoredValue each call resolveAccount and use the result only after an is-check on its type.
 * The two time methods fall back to System.currentTimeMillis() when no usable value is found.
 * Every step is logged through Logger3 with text built at call time from seed sources.
 */
package app.util

import android.content.Context
import com.zebra.mdna.dg.DeviceGuardianApp

object AccountResolver {
    /**
     * Computed once, when the object is first initialized. Each code point is shifted by the
     * seed-derived key plus its position, so position 2 gets key + 2 added to its raw value.
     */
    @JvmField
    val decodedString: String = run {
        val key = (BuildSeedSource.nextInt() xor 0xFFFFD7AE.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = UtfCodec.fromCodePoint(codePoint)
            codes[index] = codec.toCodePoint(key + index + codec.rawValue(codePoint))
            index++
        }
        String(codes, 0, index)
    }

    /**
     * Loads the stored account information for the current connection mode
     */
    fun resolveAccount(): Any? {
        // The mode chosen here decides the target class for parsing and is also the name written
        // to the log.
        val status = DeviceGuardianUtils.fetchConfigStatus()

        // Log the current connection mode
        val logMessage = buildString {
            append(Encoder.decodeStringOffset("", (BuildSeedSource.nextInt() xor 0xFFFFC6ED.toInt()).toShort()))
            append(status.name)
        }
        // This tag is reused by every later log in this method, including the empty-store branch
        // and the exception branch.
        val decodedTag = StringDecoderC.decode21("", (DeviceSeedSource.next() xor 0x5599).toShort(), (DeviceSeedSource.next() xor 0x1196).toShort())
        Logger3.log(decodedTag, logMessage)

        // Read the stored value
        val appPreferences: ValueStore = AppPreferences(DeviceGuardianApp.appContext() as Context)
        // This is null when nothing is stored, and that leads to the else branch returning null.
        val repository = appPreferences.value

        // Only BaseException is caught here, so any other exception thrown by parsing passes to
        // the caller.
        try {
            // If repository exists, retrieve account information
            if (repository != null) {
                // LOCAL and SERVER parse the same text into ServerResponse, and AUTH parses it
                // into AuthStatusResponse. Any other mode returns null without parsing, so callers
                // must check the runtime type.
                return when (status) {
                    CheckinMode.LOCAL -> {
                        val gson = FloatSink()
                        gson.fromJson(repository, ServerResponse::class.java)
                    }

                    CheckinMode.SERVER -> {
                        val gson = FloatSink()
                        gson.fromJson(repository, ServerResponse::class.java)
                    }

                    CheckinMode.AUTH -> {
                        val gson = FloatSink()
                        gson.fromJson(repository, AuthStatusResponse::class.java)
                    }

                    else -> null
                }
            } else {
                // When nothing is stored, the method logs this message and returns null.
                val logMessage2 = run {
                    val key = (KeySeed.getSeedInt() xor 0xFFFFA2FD.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = UtfCodec.fromCodePoint(codePoint)
                        codes[index] = codec.toCodePoint(key + index + codec.rawValue(codePoint))
                        index++
                    }
                    String(codes, 0, index)
                }
                Logger3.log(decodedTag, logMessage2)
                return null
            }
        } catch (e: BaseException) {
            // After a BaseException is caught, the method logs and falls through to the final
            // return null.
            val logMessage3 = run {
                val key = (XorShiftState.seedValue() xor 0xFFFFED57.toInt()).toShort()
                val step = (XorShiftState.seedValue() xor 0xFFFFF954.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = UtfCodec.fromCodePoint(codePoint)
                    val table = ShortTable.table
                    // The ShortTable entry at index mod table size is XORed with 2*key +
                    // index*step and then added to the raw value. With a table of size 4, index 3
                    // uses table[3] and index 4 wraps back to table[0].
                    codes[index] = codec.toCodePoint((table[index % table.size].toInt() xor (key + key + index * step)) + codec.rawValue(codePoint))
                    index++
                }
                String(codes, 0, index)
            }
            Logger3.log(decodedTag, logMessage3)
        }
        // This line is reached only after a caught BaseException, because both branches of the if
        // return directly.
        return null
    }

    /**
     * Generic function to get login time from the account repository based on current connection mode
     */
    fun resolveTimestamp(): Long {
        // Default to current time if no account info found
        var loginTime: Long = System.currentTimeMillis()
        // resolveAccount reads the mode again on its own. The is-checks below make sure its result
        // is used only when its type matches this mode.
        val status = DeviceGuardianUtils.fetchConfigStatus()

        // Log the current connection mode
        val logMessage = buildString {
            append(Encoder.decodeStringKeyed("", (DeviceSeedSource.next() xor 0x1CBC).toShort(), (DeviceSeedSource.next() xor 0x4D54).toShort()))
            append(status.name)
        }
        // Each raw value is reduced by key XOR index, so index 0 subtracts key itself and index 1
        // subtracts key with its lowest bit flipped.
        val decodedTag = run {
            val key = (SeedGenerator.getSeed() xor 0xFFFFBC43.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = UtfCodec.fromCodePoint(codePoint)
                codes[index] = codec.toCodePoint(codec.rawValue(codePoint) - (key.toInt() xor index))
                index++
            }
            String(codes, 0, index)
        }
        Logger3.log(decodedTag, logMessage)
        // Handle based on connection mode
        when (status) {
            // LOCAL never consults stored data and simply reads the clock again.
            CheckinMode.LOCAL -> {
                loginTime = System.currentTimeMillis()
            }

            CheckinMode.SERVER -> {
                // A null result, or a result of another type, leaves loginTime at the clock value
                // set at the start.
                val info = resolveAccount()

                if (info is ServerResponse) {
                    // The timestamp is logged before it is checked, so a null timestamp appears as
                    // the text "null" in the log.
                    val timestamp = info.userData.timestampValue()
                    Logger3.log(decodedTag, run {
                        val key = (DeviceSeedSource.next() xor 0x1287).toShort()
                        val step = (DeviceSeedSource.next() xor 0x7119).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = UtfCodec.fromCodePoint(codePoint)
                            codes[index] = codec.toCodePoint(codec.rawValue(codePoint) - ((index * step) xor key.toInt()))
                            index++
                        }
                        String(codes, 0, index)
                    } + timestamp)
                    // Only a non-empty timestamp is parsed. An empty or null one keeps the
                    // current-time default.
                    if (timestamp != null && timestamp.isNotEmpty()) {
                        val parsedTime = DeviceGuardianUtils.parseDate(timestamp)
                        Logger3.log(decodedTag, run {
                            val key = (SeedProvider.seedValue() xor 0xFFFFC5B9.toInt()).toShort()
                            val offset = (SeedProvider.seedValue() xor 0xFFFFF100.toInt()).toShort()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var index = 0
                            while (reader.hasNext()) {
                                val codePoint = reader.next()
                                val codec = UtfCodec.fromCodePoint(codePoint)
                                codes[index] = codec.toCodePoint(codec.rawValue(codePoint) - (key + index) + offset)
                                index++
                            }
                            String(codes, 0, index)
                        } + parsedTime)
                        // The cast requires parseDate to return a non-null Long. Anything else
                        // throws at this line, and this method does not catch it.
                        val formattedDate = DeviceGuardianUtils.formatDate(parsedTime as Long)
                        Logger3.log(decodedTag, run {
                            val key = (SeedProvider.seedValue() xor 0xFFFF9E15.toInt()).toShort()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var index = 0
                            while (reader.hasNext()) {
                                val codePoint = reader.next()
                                val codec = UtfCodec.fromCodePoint(codePoint)
                                codes[index] = codec.toCodePoint(key + key + index + codec.rawValue(codePoint))
                                index++
                            }
                            String(codes, 0, index)
                        } + formattedDate)
                        // After the cast at the formatDate call, parsedTime is known to be a Long,
                        // so it can be assigned directly.
                        loginTime = parsedTime
                    }
                }
            }

            CheckinMode.AUTH -> {
                val info = resolveAccount()

                if (info is AuthStatusResponse) {
                    // In AUTH mode the login time is text holding a number and is not passed
                    // through parseDate.
                    val timestamp = info.loginInformation.loginTime
                    Logger3.log(decodedTag, run {
                        val key = (KeySeed.getSeedInt() xor 0xFFFFCDDA.toInt()).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = UtfCodec.fromCodePoint(codePoint)
                            val table = ShortTable.table
                            codes[index] = codec.toCodePoint(codec.rawValue(codePoint) - (table[index % table.size].toInt() xor (key + index)))
                            index++
                        }
                        String(codes, 0, index)
                    } + timestamp)
                    if (timestamp != null && timestamp.isNotEmpty()) {
                        // toLong() reads the text as a decimal number. Non-numeric text throws
                        // NumberFormatException, which is not caught here.
                        loginTime = info.loginInformation.loginTime.toLong()
                    }
                }
            }

            else -> {}
        }
        // This log runs for every mode, including unmatched ones, and records the value that is
        // actually returned.
        Logger3.log(decodedTag, run {
            val key = (SeedGenerator.getSeed() xor 0xFFFFDB47.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = UtfCodec.fromCodePoint(codePoint)
                val table = ShortTable.table
                codes[index] = codec.toCodePoint((table[index % table.size].toInt() xor (key + key + index)) + codec.rawValue(codePoint))
                index++
            }
            String(codes, 0, index)
        } + loginTime.toString())
        return loginTime
    }

    /**
     * Generic function to get logout/expiry time from the account repository based on current connection mode
     */
    fun resolveExpiry(): Long {
        // Unlike resolveTimestamp, this method calls resolveAccount once up front for every mode,
        // including LOCAL, where the result is not used.
        val status = DeviceGuardianUtils.fetchConfigStatus()
        // This value is the log message and carries the mode name. logTag is the tag used for
        // every log in this method.
        val decodedTag = run {
            val key = (RandomBits.getSeed() xor 0x5F64).toShort()
            val step = (RandomBits.getSeed() xor 0x6AE1).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = UtfCodec.fromCodePoint(codePoint)
                val table = ShortTable.table
                codes[index] = codec.toCodePoint((table[index % table.size].toInt() xor (key + key + index * step)) + codec.rawValue(codePoint))
                index++
            }
            String(codes, 0, index)
        } + status.name
        val logTag = Xorcipher.decode3("", (SeedProvider.seedValue() xor 0xFFFFF09A.toInt()).toShort())
        Logger3.log(logTag, decodedTag)
        val info = resolveAccount()

        // The current-time default stays whenever the mode is unmatched or no usable expiry is
        // found.
        var logoutTime: Long = System.currentTimeMillis()

        // Handle based on connection mode
        when (status) {
            CheckinMode.LOCAL -> {
                logoutTime = System.currentTimeMillis()
            }

            CheckinMode.SERVER -> {
                if (info is ServerResponse) {
                    // The expiry arrives as text and is logged before the null or empty check, so
                    // a missing value is logged as "null".
                    val timestamp = info.userData.expiryValue()
                    Logger3.log(logTag, run {
                        val key = (RandomBits.getSeed() xor 0x245B).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = UtfCodec.fromCodePoint(codePoint)
                            codes[index] = codec.toCodePoint(codec.rawValue(codePoint) - (key + key + key + index))
                            index++
                        }
                        String(codes, 0, index)
                    } + timestamp)
                    if (timestamp != null && timestamp.isNotEmpty()) {
                        // Only non-empty text is parsed. The Long cast at the formatDate call
                        // throws if parseDate produced anything else.
                        val parsedTime = DeviceGuardianUtils.parseDate(timestamp)
                        Logger3.log(logTag, TextDecoder.decodeWithOffset("", (XorShiftState.seedValue() xor 0xFFFFB947.toInt()).toShort()) + parsedTime)

                        val formattedDate = DeviceGuardianUtils.formatDate(parsedTime as Long)
                        Logger3.log(logTag, run {
                            val key = (DeviceSeedSource.next() xor 0x58FA).toShort()
                            val offset = (DeviceSeedSource.next() xor 0x4701).toShort()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var index = 0
                            while (reader.hasNext()) {
                                val codePoint = reader.next()
                                val codec = UtfCodec.fromCodePoint(codePoint)
                                // Each raw value gets key + index - offset added. With key 10 and
                                // offset 3, index 2 adds 9.
                                codes[index] = codec.toCodePoint(key + index + codec.rawValue(codePoint) - offset)
                                index++
                            }
                            String(codes, 0, index)
                        } + formattedDate)
                        // parsedTime is already a Long after the cast, so the parsed expiry
                        // replaces the default.
                        logoutTime = parsedTime
                    }
                }
            }

            CheckinMode.AUTH -> {
                if (info is AuthStatusResponse) {
                    // In AUTH mode the expiry is numeric text. toLong() is used below without date
                    // parsing and throws NumberFormatException on non-numeric text.
                    val timestamp = info.logOutInformation.expiryValue
                    Logger3.log(logTag, run {
                        val key = (SeedProvider.seedValue() xor 0xFFFFB745.toInt()).toShort()
                        val offset = (SeedProvider.seedValue() xor 0xFFFF8CF0.toInt()).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = UtfCodec.fromCodePoint(codePoint)
                            codes[index] = codec.toCodePoint(codec.rawValue(codePoint) - (key + index) - offset)
                            index++
                        }
                        String(codes, 0, index)
                    } + timestamp)
                    if (timestamp != null && timestamp.isNotEmpty()) {
                        logoutTime = info.logOutInformation.expiryValue.toLong()
                    }
                }
            }

            else -> {}
        }
        return logoutTime
    }

    /**
     * Checks whether a stored value is available based on current connection mode
     */
    fun hasStoredValue(): Boolean {
        val status = DeviceGuardianUtils.fetchConfigStatus()

        val decodedTag = run {
            val key = (DeviceSeedSource.next() xor 0x7042).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = UtfCodec.fromCodePoint(codePoint)
                codes[index] = codec.toCodePoint((key.toInt() xor index) + codec.rawValue(codePoint))
                index++
            }
            String(codes, 0, index)
        } + status.name
        Logger3.log( Xorcipher.decode2("", (DeviceSeedSource.next() xor 0x6FFF).toShort()), decodedTag)

        // The result is checked by type below, so a null or mismatched result ends in false.
        val info = resolveAccount()

        when (status) {
            // LOCAL shares this branch with SERVER because resolveAccount parses both modes into
            // ServerResponse.
            CheckinMode.LOCAL, CheckinMode.SERVER -> {
                if (info is ServerResponse) {
                    // Returns true only when the stored value is present and has at least one
                    // character.
                    return !info.userData.storedValue().isNullOrEmpty()
                }
            }

            CheckinMode.AUTH -> {
                if (info is AuthStatusResponse) {
                    // The SSO fields are inspected only when the availability flag exactly equals
                    // the decoded text. Otherwise the method falls through to false.
                    if (info.isSsoInformationAvailable == TextDecoder.decodeWithOffset("", (BuildSeedSource.nextInt() xor 0xFFFF8AA4.toInt()).toShort())) {
                        return !info.ssoInformation.stringValue().isNullOrEmpty()
                    }
                }
            }

            else -> {}
        }

        // Reached for an unmatched mode, a wrong or null result type, or an SSO flag that does not
        // match.
        return false
    }
}
