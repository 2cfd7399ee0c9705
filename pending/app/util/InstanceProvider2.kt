/*
 * Returns the shared DeviceRepository and creates it on first use. The method logs a message and
 * reads DeviceRepository.getInstance(). If that is null, it locks on this provider, checks again,
 * logs, builds a repository and stores it with setInstance. It then reads the stored instance once
 * more and returns it, or throws if it is still null.
 */
package app.util

class InstanceProvider2 {

    fun obtainInstance(): DeviceRepository {
        val decodedTag = TextDecoder.decoder("", (DeviceSeedSource.next() xor 0x319B).toShort())
        val logMessage = run {
            val key = (RandomBits.getSeed() xor 0x3A19).toShort()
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
        }
        Logger3.log(decodedTag, logMessage)

        var repository = DeviceRepository.getInstance()

        if (repository == null) {
            synchronized(this) {
                // The check is repeated under the lock so that a caller that waited on the same
                // provider does not create a second repository once another caller has stored one.
                if (DeviceRepository.getInstance() == null) {
                // Log the event before creating repository
                val logMessage1 = Encoder.decodeStringOffset("", (SeedProvider.seedValue() xor 0xFFFF8F12.toInt()).toShort())
                val decodedTag2 = StringDecoderC.decode21("", (SeedProvider.seedValue() xor 0xFFFFABBD.toInt()).toShort(), (SeedProvider.seedValue() xor 0xFFFF93CC.toInt()).toShort())
                Logger3.log(logMessage1, decodedTag2)
                val temp = DeviceRepository(
                )

                DeviceRepository.setInstance(temp)
                }
            }
        }

        // The instance is read again because the local copy from before the lock is still null
        // when this call or another caller created the repository.
        repository = DeviceRepository.getInstance()

        // The lookup can still be null here, for example if setInstance did not keep the value. In
        // that case the method throws UninitializedPropertyAccessException instead of returning
        // null.
        return repository ?: throw UninitializedPropertyAccessException("lateinit property " + run {
            val key = (SeedProvider.seedValue() xor 0xFFFF9743.toInt()).toShort()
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
        } + " has not been initialized")
    }
}
